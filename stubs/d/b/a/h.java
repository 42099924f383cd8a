// Stand-in for com.bumptech.glide.RequestBuilder under its short compiled name (Glide 4 needs AndroidX
// and is not served as a jar): G is the model, J whether it is set, B the context; u(view) is into.
// The image is made by the framework: a resource id, a video frame or image file (MediaMetadataRetriever,
// BitmapFactory), or an http(s) URL fetched off the main thread. A failure leaves the view as it was.
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import d.b.a.q.e_2;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class h {
    public Object G;
    public boolean J;
    public Context B;

    public h(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
        B = context;
    }

    /** apply(options) */
    public h a(e_2 requestOptions) {
        return this;
    }

    public h diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        u(view);
    }

    /** into(view) */
    public void u(ImageView view) {
        if (!J) {
            return;
        }
        if (G instanceof Integer) {
            view.setImageResource((Integer) G);
        } else if (G instanceof String) {
            String model = (String) G;
            if (model.startsWith("http://") || model.startsWith("https://")) {
                fetch(model, view);
            } else if (new File(model).isFile()) {
                Bitmap bitmap = decodeFile(model);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }
    }

    /** A frame of the video at path, or else the file decoded as an image; null if neither works. */
    private static Bitmap decodeFile(String path) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            frame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
        return frame != null ? frame : BitmapFactory.decodeFile(path);
    }

    private static void fetch(String url, ImageView view) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                bitmap = null;
            }
            if (bitmap != null) {
                Bitmap image = bitmap;
                mainHandler.post(() -> view.setImageBitmap(image));
            }
        }).start();
    }
}
