/*
 * An immutable pair of matched text and its index range; equality, hashing and toString all use
 * both fields.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange indexRange) {
        this.value = value;
        this.range = indexRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MatchGroup) && this.value.equals(((MatchGroup) obj).value) && this.range.equals(((MatchGroup) obj).range);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × value hash + range hash; it uses the same fields as equals, so equal
        // groups hash alike.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
