/*
 * An entry that keeps a reference to the shared list it belongs to. It also holds two optional
 * float values and two ranges, all null until they are set from outside.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListEntry implements ValidityScope {
    public final int id;
    public final List allEntries;
    public Float firstValue;
    public Float secondValue;
    public ValueRange firstRange;
    public ValueRange secondRange;

    public ListEntry(int id, ArrayList allEntries) {
        this.id = id;
        this.allEntries = allEntries;
        this.firstValue = null;
        this.secondValue = null;
        this.firstRange = null;
        this.secondRange = null;
    }

    // Valid only while this entry is still part of the shared list.
    @Override
    public final boolean isValid() {
        // equals is not overridden, so contains matches this exact object only; the scan takes
        // time linear in the list length.
        return this.allEntries.contains(this);
    }
}
