/*
 * Glide bitmap transformation that copies the source at its own size, unscaled, through a bitmap
 * shader into an ARGB_8888 bitmap, drawing only inside a rounded rectangle. The corner radius is
 * fixed in pixels when the object is made.
 */
package com.evnonor.framework.rxjava.transformer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of the image by a radius given in dp (use after CenterCrop).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        super(context);
        // Converted once from dp to px with the display density: 8 dp at density 2.0 gives 16 px,
        // the same on every bitmap size.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // outWidth and outHeight are not used; the rectangle spans the source's own width and
        // height.
        new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Appending the px radius gives transformations with different radii different Glide cache
        // keys.
        return getClass().getName() + radius;
    }
}
