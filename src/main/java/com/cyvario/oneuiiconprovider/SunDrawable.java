/*
 * Draws a sun: a central disc ringed by sixteen rounded rays, scaled from the smaller side of the
 * bounds and centered in them. Geometry is recomputed on each bounds change. Drawing rotates the
 * canvas about the center to place opposite pairs of rays, and alpha and a color filter can be set
 * from outside.
 */
package com.cyvario.oneuiiconprovider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class SunDrawable extends Drawable {

    private Paint paint;
    private RectF haloRectF;

    private float cx, cy;
    private float coreRadius;
    private float haloWidth, haloHeight, haloRadius, haloMargins;

    @ColorInt private int color;

    private float alpha;

    private Rect bounds;

    public SunDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);

        haloRectF = new RectF();

        color = Color.parseColor("#ffc62a");

        alpha = 1.0F;

        // New drawables have empty bounds, so all sizes are zero until bounds are set.
        bounds = getBounds();
        ensurePosition(bounds);
    }

    private void ensurePosition(Rect bounds) {
        // For s = 256, the core radius is 68 and each ray is about 12 wide and 23 long, starting
        // 13 beyond the core. The rays therefore end 104 from the center, within the 128
        // half-side.
        float s = Math.min(bounds.width(), bounds.height());

        coreRadius = s * 0.2656F;
        cx = bounds.left + bounds.width() / 2F;
        cy = bounds.top + bounds.height() / 2F;

        haloWidth = s * 0.0468F;
        haloHeight = s * 0.0898F;
        // A corner radius of half the ray width gives each ray fully rounded ends.
        haloRadius = haloWidth / 2F;
        haloMargins = s * 0.0507F;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        this.bounds = bounds;
        ensurePosition(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setColor(color);
        // The alpha goes on after the color, since setColor also overwrites the paint's alpha.
        paint.setAlpha((int) (alpha * 255F));

        // each step draws a ray above and below the core, giving 16 rays in total
        for (int i = 0; i < 8; ++i) {
            // Saving and restoring on each pass keeps the rotations from accumulating. The angles
            // run from 0 to 157.5 degrees, and each opposite ray adds 180, which fills the other
            // half-circle.
            int restoreToCount = canvas.save();
            canvas.rotate(22.5F * i, cx, cy);

            haloRectF.set(
                    cx - haloWidth / 2F,
                    cy - coreRadius - haloMargins - haloHeight,
                    cx + haloWidth / 2F,
                    cy - coreRadius - haloMargins
            );
            canvas.drawRoundRect(haloRectF, haloRadius, haloRadius, paint);

            haloRectF.set(
                    cx - haloWidth / 2F,
                    cy + coreRadius + haloMargins,
                    cx + haloWidth / 2F,
                    cy + coreRadius + haloMargins + haloHeight
            );
            canvas.drawRoundRect(haloRectF, haloRadius, haloRadius, paint);

            canvas.restoreToCount(restoreToCount);
        }

        // The disc is drawn last, on the unrotated canvas.
        canvas.drawCircle(cx, cy, coreRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha / 255F;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return bounds.height();
    }
}
