// Stand-in for SuperTextView's ShapeBuilder (JitPack only): builds a GradientDrawable background for a shape view.
// b is the solid colour and c(view) applies the shape, under the names the app's code calls.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.allen.library.data.AttributeSetData;

public class ShapeBuilder {
    public int b;
    private int strokeColor;
    private int strokeWidth;
    private float cornersRadius;

    public ShapeBuilder setShapeSolidColor(int color) {
        b = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public void init(View view, AttributeSetData data) {
        b = data.solidColor;
        strokeColor = data.strokeColor;
        strokeWidth = data.strokeWidth;
        cornersRadius = data.cornersRadius;
        into(view);
    }

    public void c(View view) {
        into(view);
    }

    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(b);
        drawable.setCornerRadius(cornersRadius);
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
