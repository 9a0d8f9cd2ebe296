// Stand-in for SuperTextView's ShapeFrameLayout (JitPack only): a FrameLayout whose background a ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import com.allen.library.data.AttributeSetData;
import com.allen.library.helper.ShapeBuilder;

public class ShapeFrameLayout extends FrameLayout {
    private final AttributeSetData attributeSetData;
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeFrameLayout(Context context) {
        this(context, null);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributeSetData = AttributeSetData.read(context, attrs);
        if (attributeSetData.fromXml) shapeBuilder.init(this, attributeSetData);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }

    public AttributeSetData getAttributeSetData() {
        return attributeSetData;
    }
}
