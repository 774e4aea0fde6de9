// Stand-in for com.bumptech.glide.RequestBuilder: shows the placeholder, decodes the image off the main thread
// (http(s), file, content and android.resource uris; cached per uri and signature) and sets it on the ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;
import android.widget.ImageView;
import com.bumptech.glide.load.Key;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder<T> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "glide-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Holds at most 32 bitmaps counted by entry, unlike Glide, whose memory cache is sized in
     * bytes.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(32);
    private static final Map<ImageView, String> TARGETS = new WeakHashMap<>();
    private final RequestManager manager;
    private final Uri uri;
    private int placeholder;
    private Key signature;

    RequestBuilder(RequestManager manager, Uri uri) {
        this.manager = manager;
        this.uri = uri;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder<T> signature(Key signature) {
        this.signature = signature;
        return this;
    }

    public void into(ImageView view) {
        String key = uri + "|" + signature;
        TARGETS.put(view, key);
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        if (uri == null || uri.toString().isEmpty()) {
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())
                    ? new URL(uri.toString()).openStream()
                    : manager.context.getContentResolver().openInputStream(uri)) {
                // Decodes at full size, while Glide by default downsamples to the target view's
                // size.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // The placeholder stays, as after a failed load.
            }
            Bitmap loaded = bitmap;
            view.post(() -> {
                if (loaded != null) {
                    CACHE.put(key, loaded);
                    if (key.equals(TARGETS.get(view))) {
                        view.setImageBitmap(loaded);
                    }
                }
            });
        });
    }
}
