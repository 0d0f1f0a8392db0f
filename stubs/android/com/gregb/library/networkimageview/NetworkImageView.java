// Stand-in for the networkimageview library's NetworkImageView: an ImageView that loads its image
// from a URL on a background thread, or from a file. A null address or a failed load leaves the
// current image.
package com.gregb.library.networkimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class NetworkImageView extends ImageView {

    /** The address of the latest request; an older download that ends later is dropped. */
    private String mRequestedUrl;

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void downloadImageFromURL(final String url) {
        mRequestedUrl = url;
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(mRequestedUrl)) {
                                setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }
        }, "NetworkImageView").start();
    }

    /**
     * Decodes the image file at the given path on the calling thread.
     */
    public void downloadImageFromUri(String path) {
        mRequestedUrl = null;
        if (path == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    private static Bitmap download(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
