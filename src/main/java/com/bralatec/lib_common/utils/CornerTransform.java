/*
 * Glide transformation that paints the source through a BitmapShader into a same-size bitmap along
 * a path with rounded corners, leaving square any corner that setNeedCorner switched off. The
 * radius and the four flags form one text key that feeds the disk cache key, equals and hashCode.
 * Two instances with the same settings therefore count as the same transformation to Glide's
 * caches.
 */
package com.bralatec.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners by radiusPx (a Glide transformation); setNeedCorner picks which.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public CornerTransform(Context context, int radiusPx) {
        // Negative radii become 0, which leaves every corner square; the context is not used.
        this.radius = Math.max(0, radiusPx);
    }

    public void setNeedCorner(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // The result keeps the source's size; outWidth and outHeight are ignored.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float tl = topLeft ? radius : 0;
        float tr = topRight ? radius : 0;
        float br = bottomRight ? radius : 0;
        float bl = bottomLeft ? radius : 0;
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String key() {
        // e.g. radius 12 with all corners gives "CornerTransform12.0truetruetruetrue".
        return "CornerTransform" + radius + topLeft + topRight + bottomLeft + bottomRight;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
