// Stand-in for com.bumptech.glide.RequestBuilder (Glide 4 needs AndroidX and is not served as a jar):
// into(view) puts the model into the view, an image made by the framework: a resource id, a video frame or
// image file (MediaMetadataRetriever, BitmapFactory), or an http(s) URL fetched off the main thread. A
// failure leaves the view as it was.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder {
    public Object model;
    public boolean isModelSet;
    public Context context;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
        this.context = context;
    }

    /**
     * Ignored here; Glide applies the options.
     */
    public RequestBuilder apply(RequestOptions requestOptions) {
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        if (!isModelSet) {
            return;
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof String) {
            // Only http(s) URLs and existing file paths load, and files decode on the calling
            // thread. Glide also takes content and android.resource URIs and decodes off the main
            // thread.
            String path = (String) model;
            if (path.startsWith("http://") || path.startsWith("https://")) {
                // Nothing cancels an earlier fetch into this view, as Glide does, so it may
                // replace a newer image.
                fetch(path, view);
            } else if (new File(path).isFile()) {
                Bitmap bitmap = decodeFile(path);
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
