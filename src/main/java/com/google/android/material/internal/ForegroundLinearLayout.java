/*
 * LinearLayoutCompat that paints a foreground drawable over its children. The constructor reads
 * the gravity, the drawable and the inside-padding flag from styled attributes, and setForeground
 * makes the view the drawable's callback and turns on drawing. Layout and size changes only mark
 * the bounds stale through foregroundBoundsChanged, and draw recomputes them with Gravity.apply on
 * the next frame before painting. Drawable state, hotspot and jump-to-state calls are forwarded to
 * the foreground, and verifyDrawable accepts it so its invalidations reach this view.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

public class ForegroundLinearLayout extends LinearLayoutCompat {

    /** Foreground drawable. */
    private Drawable foreground;

    /** Area the foreground is laid out in. */
    private final Rect selfBounds = new Rect();
    /** Bounds the foreground is drawn with. */
    private final Rect overlayBounds = new Rect();

    /** Foreground gravity. */
    private int foregroundGravity = Gravity.FILL;
    /** Whether the foreground fills the whole view, padding included. */
    protected boolean foregroundInsidePadding = true;
    /** Whether the foreground bounds must be recomputed. */
    boolean foregroundBoundsChanged = false;

    public ForegroundLinearLayout(Context context) {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Attributes that are not set keep FILL gravity and inside-padding true. The drawable goes
     * through setForeground, so its callback and state are wired the same way as on a later call.
     */
    public ForegroundLinearLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        TypedArray attrs = ThemeEnforcement.obtainStyledAttributes(context, attributeSet,
                R.styleable.ForegroundLinearLayout, defStyle, 0);
        foregroundGravity = attrs.getInt(
                R.styleable.ForegroundLinearLayout_android_foregroundGravity, foregroundGravity);
        final Drawable foreground = attrs.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (foreground != null) {
            setForeground(foreground);
        }

        foregroundInsidePadding =
                attrs.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);

        // The TypedArray must be recycled once all values are read.
        attrs.recycle();
    }

    /**
     * @param canvas {@inheritDoc}
     */
    @Override
    public void draw(Canvas canvas) {
        // Painting after super.draw puts the foreground above the background and the children.
        super.draw(canvas);

        if (null != foreground) {
            if (foregroundBoundsChanged) {
                // The flag is cleared before recomputing, so only a later layout or size change
                // triggers the next recomputation.
                foregroundBoundsChanged = false;

                // Bounds are in the view's own coordinates, so only width and height matter, not
                // the position in the parent.
                final int w = getRight() - getLeft();
                final int h = getBottom() - getTop();

                if (foregroundInsidePadding) {
                    // When foregroundInsidePadding is false, a 100x50 view with padding 10 on each
                    // side gives the area (10, 10, 90, 40) instead of (0, 0, 100, 50).
                    selfBounds.set(0, 0, w, h);
                } else {
                    selfBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(),
                            h - getPaddingBottom());
                }

                // Places a drawable of intrinsic size inside selfBounds. With CENTER, a 20x20
                // drawable in (0, 0, 100, 50) lands at (40, 15, 60, 35), while FILL stretches it
                // to selfBounds.
                Gravity.apply(foregroundGravity, foreground.getIntrinsicWidth(),
                        foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
                foreground.setBounds(overlayBounds);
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

        if (null != foreground) {
            // setHotspot needs API 21, which is why the method is marked for that level; it lets
            // hotspot-aware drawables follow the touch point.
            foreground.setHotspot(x, y);
        }
    }

    /**
     * @see View#drawableStateChanged()
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only stateful drawables get the new state, matching the check done in setForeground.
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    /**
     * @return {@inheritDoc}
     */
    @Override
    public Drawable getForeground() {
        return foreground;
    }

    /**
     * @return {@inheritDoc}
     * @see #setForegroundGravity(int)
     */
    @Override
    public int getForegroundGravity() {
        return foregroundGravity;
    }

    /**
     * @see View#jumpDrawablesToCurrentState()
     */
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        if (null != foreground) {
            // Skips any running state transition of the foreground, as the superclass does for its
            // own drawables.
            foreground.jumpToCurrentState();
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
        // OR-ing keeps a pending recompute alive when a later layout pass reports no change before
        // the next draw.
        foregroundBoundsChanged = changed | foregroundBoundsChanged;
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
        // A size change always makes the stored bounds stale, even when onLayout reports changed
        // as false.
        foregroundBoundsChanged = true;
    }

    /**
     * @param drawable {@inheritDoc}
     */
    @Override
    public void setForeground(Drawable drawable) {
        if (foreground != drawable) {
            if (foreground != null) {
                // Detaching the old drawable stops it from invalidating or scheduling animations
                // on this view.
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;

            if (drawable != null) {
                // Clearing the will-not-draw flag makes the framework call draw, where the
                // foreground is painted; the flag is set again once no foreground remains.
                setWillNotDraw(false);
                drawable.setCallback(this);

                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }

                if (foregroundGravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                setWillNotDraw(true);
            }

            // Layout is requested so that onLayout runs again, and invalidate repaints with the
            // new drawable.
            requestLayout();
            invalidate();
        }
    }

    /**
     * @param gravity {@inheritDoc}
     */
    @Override
    public void setForegroundGravity(int gravity) {
        if (foregroundGravity != gravity) {
            // Missing axes get defaults before the gravity is stored: CENTER_HORIZONTAL alone
            // becomes CENTER_HORIZONTAL | TOP, and an empty gravity becomes START | TOP. The
            // inequality test above compares the gravity as passed, before these defaults.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            foregroundGravity = gravity;

            if (foregroundGravity == Gravity.FILL && foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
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
        // Recognising the foreground lets its invalidateSelf calls and scheduled animation frames
        // act on this view.
        return super.verifyDrawable(drawable) || drawable == foreground;
    }
}
