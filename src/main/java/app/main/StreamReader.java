/*
 * Collects every byte of the stream in memory and decodes once at the end, so a multi-byte UTF-8
 * character split across two reads still decodes whole.
 */
package app.main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamReader {

    /**
     * Reads the stream to its end as UTF-8 text and closes it.
     */
    public String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                text.write(buffer, 0, length);
            }
        } finally {
            // Closing in finally releases the stream even when a read throws; a stream with no
            // bytes yields a zero-length string.
            inputStream.close();
        }
        return text.toString("UTF-8");
    }
}
