// Stand-in for the loader of code kept outside the main classes: under Robolectric every class is
// already on the class path, so it loads nothing.
package dex.loader;

import android.content.Context;

public final class DexInstaller {

    private DexInstaller() {
    }

    public static void install(Context context) {
    }
}
