/*
 * Adjusts the brightness, contrast and saturation of a fixed source bitmap. The setters store
 * slider values in which 100 means unchanged. process draws the source through one combined color
 * matrix into a new bitmap and leaves the source untouched.
 */
package com.sd.sibfq.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ImageEnhancer {
    private static final int MIDDLE = 100;
    private final Bitmap original;
    private int brightness = MIDDLE, contrast = MIDDLE, saturation = MIDDLE;

    public ImageEnhancer(Bitmap original) {
        this.original = original;
    }

    public void setBrightness(int progress) {
        brightness = progress;
    }

    public void setContrast(int progress) {
        contrast = progress;
    }

    public void setSaturation(int progress) {
        saturation = progress;
    }

    public Bitmap process(int type) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation / (float) MIDDLE);
        // Contrast scales each channel around 128, and brightness shifts it by 1.28 per step away
        // from 100. With contrast 150 and brightness 100, the scale is 1.5 and the shift -64, so
        // 128 stays 128 and 200 becomes 236; saturation 0 gives grey.
        float scale = contrast / (float) MIDDLE, shift = 128 * (1 - scale) + (brightness - MIDDLE) * 1.28f;
        // postConcat applies this matrix after the saturation one; alpha passes through unchanged.
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift, 0, scale, 0, 0, shift, 0, 0, scale, 0, shift, 0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(original, 0, 0, paint);
        return out;
    }
}
