/*
 * Draws a crescent moon inside the largest square centered in the bounds, and recomputes its
 * geometry whenever the bounds change. Drawing paints a full circle, then erases an offset circle
 * of the same radius inside an offscreen layer. Alpha and a color filter can be set from outside.
 */
package com.cyvario.oneuiiconprovider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class MoonDrawable extends Drawable {

    private Paint paint;

    private float coreCenterX;
    private float coreCenterY;
    private float coreRadius;

    private float cutCenterX;
    private float cutCenterY;
    private float cutRadius;

    private Xfermode clearXfermode;

    @ColorInt private int color;

    private float alpha;

    private Rect bounds;

    public MoonDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);

        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        color = Color.parseColor("#ffc72a");

        alpha = 1.0F;

        // New drawables have empty bounds, so all geometry is zero until bounds are set.
        bounds = getBounds();
        ensurePosition(bounds);
    }

    private void ensurePosition(Rect bounds) {
        // For bounds 0,0,256,128, s is 128 and the square spans x 64 to 192. That gives a core
        // radius of about 40.5 centered at (128, 64) and a cut circle centered near (151, 41).
        int s = Math.min(bounds.width(), bounds.height());
        Rect square = new Rect(
                bounds.left + (bounds.width() - s) / 2,
                bounds.top + (bounds.height() - s) / 2,
                bounds.right - (bounds.width() - s) / 2,
                bounds.bottom - (bounds.height() - s) / 2
        );
        coreRadius = s * 0.3164F;
        coreCenterX = square.left + square.width() / 2F;
        coreCenterY = square.top + square.height() / 2F;

        cutRadius = coreRadius;
        cutCenterX = square.left + s * 0.6796F;
        cutCenterY = square.top + s * 0.3203F;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        this.bounds = bounds;
        ensurePosition(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // setColor also replaces the paint's alpha, so alpha must be applied afterwards.
        paint.setColor(color);
        paint.setAlpha((int) (alpha * 255F));
        // The layer confines the CLEAR erase to the core just drawn instead of wiping earlier
        // canvas content.
        int restoreToCount = canvas.saveLayer(
                bounds.left, bounds.top, bounds.right, bounds.bottom, null, Canvas.ALL_SAVE_FLAG);

        canvas.drawCircle(coreCenterX, coreCenterY, coreRadius, paint);

        // clearing an offset circle out of the core leaves the crescent
        paint.setXfermode(clearXfermode);
        canvas.drawCircle(cutCenterX, cutCenterY, cutRadius, paint);
        // Without this reset, the next draw would clear its own core circle.
        paint.setXfermode(null);

        canvas.restoreToCount(restoreToCount);
    }

    @Override
    public void setAlpha(int alpha) {
        // Stored as a 0 to 1 fraction, which draw scales back by 255; 255 gives 1.0 and full
        // opacity.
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
