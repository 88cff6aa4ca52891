/*
 * Converts density-independent sizes to pixels and darkens or brightens colours by scaling their
 * HSV value channel while keeping hue, saturation and alpha.
 */
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.graphics.Color;

public final class UiUtils {

    public static int dpToPx(final Context context, final float dp) {
        // Rounds to the nearest pixel, so 8dp at density 2 gives 16.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int adjustColor(final int color, final float percent) {
        final float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Percent is relative to the current value, so 50 halves the brightness and 100 leaves it
        // unchanged.
        hsv[2] = hsv[2] * percent / 100.0f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

}
