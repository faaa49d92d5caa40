/*
 * Renders the sun and moon drawables into a bitmap over a solid blue fill and checks single
 * pixels: points inside a shape, in gaps, and at corners. One helper does all the drawing. The
 * last test changes the same drawable's alpha and then its colour filter, so alpha is set back to
 * 255 before the filter is checked.
 */
package com.cyvario.oneuiiconprovider;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconsTest {
    private static final int BACKGROUND = Color.BLUE;
    private static final int SUN = Color.parseColor("#ffc62a");
    private static final int MOON = Color.parseColor("#ffc72a");

    /** Draws the icon in 160x100 bounds over the background; the icon's square is centred. */
    private static Bitmap draw(Drawable icon) {
        Bitmap bitmap = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(BACKGROUND);
        // With 160x100 bounds the centred square spans x 30 to 130, so the centre pixel is (80,
        // 50).
        icon.setBounds(0, 0, 160, 100);
        icon.draw(canvas);
        return bitmap;
    }

    @Test
    public void sunHasACentredCoreAndRaysApartFromIt() {
        Bitmap sun = draw(new SunDrawable());
        assertEquals(SUN, sun.getPixel(80, 50));
        // (80, 14) lies 36 pixels above centre and is expected to be sun colour, while (80, 21),
        // 29 above, must stay background: a ray separated from the core.
        assertEquals(SUN, sun.getPixel(80, 14));
        assertEquals(SUN, sun.getPixel(116, 50));
        assertEquals(BACKGROUND, sun.getPixel(80, 21));
        assertEquals(BACKGROUND, sun.getPixel(0, 0));
        assertEquals(BACKGROUND, sun.getPixel(159, 99));
    }

    @Test
    public void moonIsACrescentWhoseCutShowsTheBackground() {
        Bitmap moon = draw(new MoonDrawable());
        assertEquals(MOON, moon.getPixel(60, 60));
        assertEquals(BACKGROUND, moon.getPixel(90, 40));
        assertEquals(BACKGROUND, moon.getPixel(0, 0));
    }

    @Test
    public void alphaColorFilterAndSizeFollowWhatTheCallerSets() {
        for (Drawable icon : new Drawable[] {new SunDrawable(), new MoonDrawable()}) {
            int full = icon instanceof SunDrawable ? SUN : MOON;
            icon.setAlpha(128);
            int half = draw(icon).getPixel(60, 60);
            // Expected channel is source*128/255 plus background*127/255, within 2; for the sun's
            // red, 255*128/255 + 0 = 128.
            assertEquals(Color.red(full) * 128 / 255F + Color.red(BACKGROUND) * 127 / 255F, Color.red(half), 2);
            assertEquals(Color.blue(full) * 128 / 255F + Color.blue(BACKGROUND) * 127 / 255F, Color.blue(half), 2);

            // Without restoring full alpha the green would blend with the blue background.
            icon.setAlpha(255);
            icon.setColorFilter(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN));
            assertEquals(Color.GREEN, draw(icon).getPixel(60, 60));

            assertEquals(160, icon.getIntrinsicWidth());
            assertEquals(100, icon.getIntrinsicHeight());
            // The background shows around and between the shapes, so callers must draw what lies behind.
            assertEquals(PixelFormat.TRANSLUCENT, icon.getOpacity());
        }
    }
}
