package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Reads the styled attributes of the material views.
 */
public final class e_2 {

    private e_2() {
    }

    public static TypedArray c(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
