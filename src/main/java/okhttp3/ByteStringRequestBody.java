/*
 * OkHttp request body backed by an okio ByteString: the constructor keeps the media type and
 * bytes, contentLength reports the size before sending, and writeTo copies the bytes into the
 * sink.
 */
package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

import okio.BufferedSink;
import okio.ByteString;

/**
 * The body is a fixed byte string, so every writeTo call sends identical bytes.
 */
public class ByteStringRequestBody extends RequestBody {

    public final MediaType contentType;
    public final ByteString content;

    public ByteStringRequestBody(MediaType contentType, ByteString source) {
        this.contentType = contentType;
        this.content = source;
    }

    @Override
    public long contentLength() {
        // The length is the exact byte count of content.
        return content.size();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        // May be null, in which case the body supplies no content type.
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content);
    }
}
