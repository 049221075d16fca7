/*
 * observeBoolean wraps a key and a default value in an SPDataObserver, whose two package-private
 * final fields hold them. No preference is read when the observer is created.
 */
package lib.common.base.util.core.prefs;

public final class SharedPreferenceHelper {

    private SharedPreferenceHelper() {
    }

    /**
     * 观察默认 SharedPreferences 中的一个 boolean 值
     */
    public static SPDataObserver observeBoolean(String key, boolean defValue) {
        return new SPDataObserver(key, defValue);
    }

    public static final class SPDataObserver {

        final String key;
        final boolean defValue;

        SPDataObserver(String key, boolean defValue) {
            this.key = key;
            this.defValue = defValue;
        }
    }
}
