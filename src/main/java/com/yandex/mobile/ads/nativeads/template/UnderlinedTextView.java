/*
 * Draws a text view that underlines each laid-out line with a thin stroke a few dp below its
 * baseline, tinted from the current text color. The constructor converts the stroke width and
 * offset to pixels once, and each draw pass reuses one Paint and Rect before letting TextView
 * paint the text.
 */
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.widget.TextView;

import com.yandex.mobile.ads.impl.UiUtils;

/**
 * {@link android.widget.TextView} with underlined text.
 */
final class UnderlinedTextView extends TextView {

    private final Paint paint;
    private final Rect textBounds;
    private final int strokeWidth;
    private final int underlineOffset;

    public UnderlinedTextView(final Context context) {
        super(context);
        textBounds = new Rect();
        paint = new Paint();
        // Sizes are fixed at construction, so a later density change does not resize the
        // underline.
        strokeWidth = UiUtils.dpToPx(getContext(), 1.0f);
        underlineOffset = UiUtils.dpToPx(getContext(), 4.0f);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final int color = UiUtils.adjustColor(getCurrentTextColor(), 85.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);

        final int lineCount = getLineCount();
        final Layout layout = getLayout();
        for (int i = 0; i < lineCount; i++) {
            // The returned baseline is already in view coordinates, padding included.
            final int baseline = getLineBounds(i, textBounds);
            final int lineStart = layout.getLineStart(i);
            // The line spans from the first character's x position to the line's right edge.
            final float startX = layout.getPrimaryHorizontal(lineStart);
            final float endX = layout.getLineRight(i);
            canvas.drawLine(startX, baseline + underlineOffset, endX, baseline + underlineOffset,
                    paint);
        }

        // Drawing the text last puts the glyphs above the underline.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
