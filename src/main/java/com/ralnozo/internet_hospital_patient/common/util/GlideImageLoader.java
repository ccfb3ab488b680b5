/*
 * Lets the image picker library draw its images with Glide. Both display calls load the path, a
 * local file path or a URL, into the ImageView, and clearMemoryCache frees Glide's memory cache.
 * The width and height passed in are unused, so Glide sizes each image from the ImageView.
 */
package com.ralnozo.internet_hospital_patient.common.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Draws the image picker's pictures (a local path or a URL) with Glide.
 */
public class GlideImageLoader implements ImageLoader {
    /**
     * Kept from the last display call, for clearMemoryCache.
     */
    private transient Context appContext;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The application context is kept rather than the Activity, so the field does not hold on
        // to a finished Activity; clearMemoryCache needs it because it is given no context.
        appContext = activity.getApplicationContext();
        // DiskCacheStrategy.ALL caches both the original data and the resized result, so showing
        // the same image again avoids another download or decode.
        Glide.with(activity).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Preview runs the same load as displayImage; the two differ only in which picker view
        // calls them.
        appContext = activity.getApplicationContext();
        Glide.with(activity).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // appContext is null until the first display call, so clearing before then does nothing.
        if (appContext != null) {
            Glide.get(appContext).clearMemory();
        }
    }
}
