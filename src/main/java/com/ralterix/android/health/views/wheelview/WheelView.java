package com.ralterix.android.health.views.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's vertical wheel: shows a list of items and reports the one that is selected. */
public class WheelView extends NumberPicker {

    public interface OnOptionSelectedListener {
        void onOptionSelected(int position, Object item);
    }

    private List<?> data = Collections.emptyList();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> items) {
        data = items == null ? Collections.emptyList() : new ArrayList<>(items);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            String[] labels = new String[data.size()];
            for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(data.get(i));
            setDisplayedValues(labels);
        }
        setValue(0);
    }

    public void setEntries(List<?> items) {
        setData(items);
    }

    public void setDefaultValue(Object value) {
        setCurrentIndex(data.indexOf(value));
    }

    public void setCurrentIndex(int index) {
        if (index >= 0 && index < data.size()) setValue(index);
    }

    public int getCurrentIndex() {
        return getValue();
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onOptionSelected(newVal, data.get(newVal)));
    }
}
