/*
 * Checks that the text view draws one underline per text line, running from the left edge to the
 * end of that line's text. Each line's expected colour and stroke width are also checked. A canvas
 * subclass catches every drawLine call into the shared list instead of painting. Tests then
 * compare the recorded segments with positions taken from the view's own line bounds and paint.
 */
package com.yandex.mobile.ads.nativeads.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View.MeasureSpec;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class UnderlinedTextViewTest {

    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test.
     */
    private final List<float[]> lines = new ArrayList<>();

    private UnderlinedTextView draw(final String text) {
        final UnderlinedTextView view = new UnderlinedTextView(RuntimeEnvironment.getApplication());
        view.setTextColor(Color.BLUE);
        view.setText(text);
        // A height spec of 0 is UNSPECIFIED mode, so the view picks its own height for the fixed
        // 600px width.
        view.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 600, view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                // Stores x0, y0, x1, y1, colour and stroke width, in that order, as the
                // six-element layout the assertions expect.
                lines.add(new float[] {x0, y0, x1, y1, paint.getColor(), paint.getStrokeWidth()});
            }
        });
        return view;
    }

    @Test
    public void underlinesEachLineToItsTextEnd() {
        final UnderlinedTextView view = draw("iW\nWi");
        assertEquals(2, lines.size());
        for (int i = 0; i < 2; i++) {
            // getLineBounds returns the line's baseline, so each underline is expected a fixed 8px
            // below it.
            final float y = view.getLineBounds(i, null) + 8;
            final float end = view.getPaint().measureText(i == 0 ? "iW" : "Wi");
            // The 0.5f tolerance absorbs rounding in text measuring and line placement.
            assertArrayEquals(new float[] {0, y, end, y, 0xFF0000D9, 2}, lines.get(i), 0.5f);
        }
    }

    @Test
    public void emptyTextDrawsZeroLengthUnderline() {
        draw("");
        // Only the first recorded line is checked, and its start and end x must match exactly.
        assertEquals(lines.get(0)[0], lines.get(0)[2], 0);
    }
}
