/*
 * Drives ForegroundLinearLayout through measure, layout and draw, then checks the foreground. From
 * attributes it fills the padded area. When sized, it is placed by gravity over the whole view.
 * When removed, it is detached and the view skips drawing.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View.MeasureSpec;

import com.cybevex.alstore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLinearLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Measures, lays out and draws the view at 100x50 with padding 10. */
    private static void show(ForegroundLinearLayout view) {
        // Padding goes on before layout so that draw, which applies the pending bounds, sees it.
        view.setPadding(10, 10, 10, 10);
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 50);
        // On a fresh view, layout reports a change and onSizeChanged fires, so this draw
        // recomputes the foreground bounds.
        view.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void placesForegroundFromAttributesWithinPaddedArea() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foreground, "@android:color/black")
                .addAttribute(android.R.attr.foregroundGravity, "fill")
                .addAttribute(R.attr.foregroundInsidePadding, "false")
                .build();
        ForegroundLinearLayout view = new ForegroundLinearLayout(context, attrs);
        show(view);
        // The constructor assigns the gravity field directly, so FILL stays as read, with no START
        // or TOP defaulting.
        assertEquals(Gravity.FILL, view.getForegroundGravity());
        assertEquals(new Rect(10, 10, 90, 40), view.getForeground().getBounds());
    }

    @Test
    public void placesSizedForegroundByGravityWithinWholeView() {
        ForegroundLinearLayout view = new ForegroundLinearLayout(context);
        GradientDrawable foreground = new GradientDrawable();
        // An intrinsic size of 20x10 lets gravity place the drawable rather than stretch it.
        foreground.setSize(20, 10);
        view.setForeground(foreground);
        view.setForegroundGravity(Gravity.BOTTOM);
        // BOTTOM has no horizontal part, so START is added. TOP is not added, since BOTTOM already
        // sets the vertical part.
        assertEquals(Gravity.BOTTOM | Gravity.START, view.getForegroundGravity());
        show(view);
        // The default layout takes the whole view (0, 0, 100, 50) as the area. BOTTOM|START with
        // 20x10 gives left 0, top 50 - 10 = 40, right 20, bottom 50.
        assertEquals(new Rect(0, 40, 20, 50), foreground.getBounds());
    }

    @Test
    public void removingForegroundDetachesItAndSkipsDrawing() {
        ForegroundLinearLayout view = new ForegroundLinearLayout(context);
        ColorDrawable foreground = new ColorDrawable(0xFFFF0000);
        view.setForeground(foreground);
        // Setting null clears the old drawable's callback and marks the view will-not-draw.
        view.setForeground(null);
        show(view);
        assertNull(foreground.getCallback());
        assertNull(view.getForeground());
        assertTrue(view.willNotDraw());
    }
}
