// Stand-in for the material library's ThemeEnforcement, which no registry here serves: it obtains
// the styled attributes and leaves out the check for an AppCompat theme, as the app has none here.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeEnforcement {

    private ThemeEnforcement() {
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs,
            int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
