/*
 * Null-safe emptiness checks: null or zero-length text counts as empty, but a single space does
 * not.
 */
package lib.common.base.util.core.text;

public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
