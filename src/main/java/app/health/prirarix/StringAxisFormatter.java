/*
 * Maps a chart axis position to a label taken from the given list.
 */
package app.health.prirarix;

import com.bumptech.glide.c;

import java.util.ArrayList;

public final class StringAxisFormatter {
    // 各模式的格式化方式相同
    public final int mode;
    public final ArrayList labels;

    public StringAxisFormatter(ArrayList labels, int mode) {
        this.mode = mode;
        this.labels = labels;
    }

    public String formatValue(float f) {
        // The cast truncates toward zero, so 2.9 gives label 2 and -0.5 gives label 0; positions
        // past either end give an empty string.
        int index = (int) f;
        if (index >= 0 && index < labels.size()) {
            Object obj = labels.get(index);
            c.D(obj, "get(...)");
            return (String) obj;
        }
        return "";
    }
}
