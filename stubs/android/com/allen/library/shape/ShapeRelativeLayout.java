// Stand-in for SuperTextView's ShapeRelativeLayout (JitPack only): a RelativeLayout whose background a ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.allen.library.data.AttributeSetData;
import com.allen.library.helper.ShapeBuilder;

public class ShapeRelativeLayout extends RelativeLayout {
    private final AttributeSetData attributeSetData;
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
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
