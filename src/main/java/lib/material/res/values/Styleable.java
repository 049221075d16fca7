package lib.material.res.values;

import com.cybevex.alstore.R;

/**
 * The styleables of the material views, taken from R.
 */
public final class Styleable {

    public static final int[] ForegroundLinearLayout = R.styleable.ForegroundLinearLayout;
    public static final int ForegroundLinearLayout_android_foreground =
            R.styleable.ForegroundLinearLayout_android_foreground;
    public static final int ForegroundLinearLayout_android_foregroundGravity =
            R.styleable.ForegroundLinearLayout_android_foregroundGravity;
    public static final int ForegroundLinearLayout_foregroundInsidePadding =
            R.styleable.ForegroundLinearLayout_foregroundInsidePadding;

    private Styleable() {
    }
}
