package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

import okio.BufferedSink;
import okio.ByteString;

/**
 * The body is a fixed byte string, so every writeTo call sends identical bytes.
 */
public class ByteStringRequestBody extends RequestBody {

    public final MediaType a;
    public final ByteString b;

    public ByteStringRequestBody(MediaType contentType, ByteString source) {
        this.a = contentType;
        this.b = source;
    }

    @Override
    public long contentLength() {
        // The length is the exact byte count of b.
        return b.size();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return a;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(b);
    }
}
