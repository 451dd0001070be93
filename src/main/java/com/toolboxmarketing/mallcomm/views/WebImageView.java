package com.toolboxmarketing.mallcomm.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An image view that shows the image at a URL. The image is loaded off the main thread and shown
 * only if the view still asks for that URL when it arrives.
 */
public class WebImageView extends AppCompatImageView {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the image, then loads the one at url; a null url leaves it cleared. */
    public static void bindImageUrl(WebImageView view, String url) {
        view.url = url;
        view.setImageDrawable(null);
        if (url == null) {
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = load(url);
            MAIN.post(() -> {
                if (bitmap != null && url.equals(view.url)) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    public static void bindImage(WebImageView view, ImageSource source) {
        bindImageUrl(view, source == null ? null : source.getUrl());
    }

    private static Bitmap load(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w("WebImageView", "cannot load " + url, e);
            return null;
        }
    }

    /** Where an image comes from. */
    public static class ImageSource {
        private final String url;

        public ImageSource(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
