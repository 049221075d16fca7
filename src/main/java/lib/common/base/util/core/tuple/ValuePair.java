/*
 * Immutable two-value holder, created only through the static of(). Both fields are final, set
 * once, and may be null.
 */
package lib.common.base.util.core.tuple;

public final class ValuePair<F, S> {

    private final F first;
    private final S second;

    private ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> ValuePair<F, S> of(F first, S second) {
        return new ValuePair<F, S>(first, second);
    }

    public F first() {
        return first;
    }
}
