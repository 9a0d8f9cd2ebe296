/*
 * Pairs a label with a raw, untyped list of entries; both fields are final.
 */
package app.style;

import java.util.ArrayList;

/** A labelled list of chart entries. */
public class BaseStyleConfig {
    public final String label;
    public final ArrayList values;

    public BaseStyleConfig(String label, ArrayList values) {
        this.label = label;
        // A null list is replaced with a new empty one, so values is never null.
        this.values = values == null ? new ArrayList() : values;
    }
}
