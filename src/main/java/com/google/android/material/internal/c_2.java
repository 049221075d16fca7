package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.g0;

import lib.material.res.values.Styleable;

/**
 * Draws a foreground drawable over its children. The drawable is placed by gravity within either
 * the whole view or its padded area.
 */
public class c_2 extends g0 {

    /** Foreground drawable. */
    private Drawable p;

    /** Area the foreground is laid out in. */
    private final Rect q = new Rect();
    /** Bounds the foreground is drawn with. */
    private final Rect r = new Rect();

    /** Foreground gravity. */
    private int s = Gravity.FILL;
    /** Whether the foreground fills the whole view, padding included. */
    protected boolean t_2 = true;
    /** Whether the foreground bounds must be recomputed. */
    boolean u = false;

    public c_2(Context context) {
        this(context, null);
    }

    public c_2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public c_2(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        TypedArray attrs = e_2.c(context, attributeSet, Styleable.ForegroundLinearLayout,
                defStyle, 0);
        // The gravity is read before setForeground, which checks it.
        s = attrs.getInt(Styleable.ForegroundLinearLayout_android_foregroundGravity, s);
        final Drawable foreground = attrs.getDrawable(Styleable.ForegroundLinearLayout_android_foreground);
        if (foreground != null) {
            // setForeground also clears will-not-draw and registers the callback, so assigning the
            // field directly would not show the drawable.
            setForeground(foreground);
        }

        t_2 = attrs.getBoolean(Styleable.ForegroundLinearLayout_foregroundInsidePadding, true);

        attrs.recycle();
    }

    /**
     * @param canvas {@inheritDoc}
     */
    @Override
    public void draw(Canvas canvas) {
        // The foreground is drawn after super.draw so it sits above the children.
        super.draw(canvas);

        if (null != p) {
            final Drawable foreground = p;

            // Bounds are recomputed only after a layout change or a resize marks them dirty, not
            // on every frame.
            if (u) {
                u = false;

                final Rect selfBounds = q;
                final Rect contentBounds = r;
                final int w = getRight() - getLeft();
                final int h = getBottom() - getTop();

                if (t_2) {
                    // When t_2 is false, a 100x50 view with padding 10 on each side gives the area
                    // (10, 10, 90, 40) instead of (0, 0, 100, 50).
                    selfBounds.set(0, 0, w, h);
                } else {
                    selfBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(),
                            h - getPaddingBottom());
                }

                // Places the drawable at its intrinsic size by gravity; FILL on both axes makes it
                // take the whole area.
                Gravity.apply(s, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(),
                        selfBounds, contentBounds);
                foreground.setBounds(contentBounds);
            }

            foreground.draw(canvas);
        }
    }

    /**
     * @see View#drawableHotspotChanged(float, float)
     */
    @TargetApi(21)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);

        if (null != p) {
            // Passes the touch point on, so hotspot-aware foregrounds follow the touch.
            p.setHotspot(x, y);
        }
    }

    /**
     * @see View#drawableStateChanged()
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (p != null && p.isStateful()) {
            // Keeps the foreground's state, such as pressed or focused, in step with the view.
            p.setState(getDrawableState());
        }
    }

    /**
     * @return {@inheritDoc}
     */
    @Override
    public Drawable getForeground() {
        return p;
    }

    /**
     * @return {@inheritDoc}
     * @see #setForegroundGravity(int)
     */
    @Override
    public int getForegroundGravity() {
        return s;
    }

    /**
     * @see View#jumpDrawablesToCurrentState()
     */
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        if (null != p) {
            p.jumpToCurrentState();
        }
    }

    /**
     * @param changed {@inheritDoc}
     * @param l       {@inheritDoc}
     * @param t       {@inheritDoc}
     * @param r       {@inheritDoc}
     * @param b       {@inheritDoc}
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The OR keeps an earlier request pending, so an unchanged layout does not clear it.
        u = changed | u;
    }

    /**
     * @param w    {@inheritDoc}
     * @param h    {@inheritDoc}
     * @param oldw {@inheritDoc}
     * @param oldh {@inheritDoc}
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        u = true;
    }

    /**
     * @param drawable {@inheritDoc}
     */
    @Override
    public void setForeground(Drawable drawable) {
        if (p != drawable) {
            if (p != null) {
                // Detaches the old drawable so its invalidations and scheduled frames no longer
                // reach this view.
                p.setCallback(null);
                unscheduleDrawable(p);
            }

            p = drawable;

            if (drawable != null) {
                // While the view is marked will-not-draw, its own drawing can be skipped and the
                // foreground never appears.
                setWillNotDraw(false);
                drawable.setCallback(this);

                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }

                if (s == Gravity.FILL) {
                    Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                setWillNotDraw(true);
            }

            requestLayout();
            invalidate();
        }
    }

    /**
     * @param gravity {@inheritDoc}
     */
    @Override
    public void setForegroundGravity(int gravity) {
        if (s != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                // A missing horizontal or vertical part defaults to start or top, so
                // Gravity.BOTTOM becomes BOTTOM|START.
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            s = gravity;

            if (s == Gravity.FILL && p != null) {
                Rect padding = new Rect();
                p.getPadding(padding);
            }

            requestLayout();
        }
    }

    /**
     * @param drawable {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        // Lets this view accept invalidate and scheduling calls coming from the foreground.
        return super.verifyDrawable(drawable) || drawable == p;
    }
}
