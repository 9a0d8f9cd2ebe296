// Stand-in for SuperTextView's shape AttributeSetData (JitPack only): the shape values a ShapeBuilder applies.
package com.allen.library.data;

public class AttributeSetData {
    public int solidColor;
    public int strokeColor;
    public int strokeWidth;
    public float cornersRadius;
    public boolean fromXml;

    public static AttributeSetData read(android.content.Context context, android.util.AttributeSet attrs) {
        AttributeSetData data = new AttributeSetData();
        if (attrs == null) return data;
        String ns = "http://schemas.android.com/apk/res-auto";
        float density = context.getResources().getDisplayMetrics().density;
        data.fromXml = attrs.getAttributeValue(ns, "shapeSolidColor") != null || attrs.getAttributeValue(ns, "shapeStrokeColor") != null;
        data.solidColor = attrs.getAttributeUnsignedIntValue(ns, "shapeSolidColor", 0);
        data.strokeColor = attrs.getAttributeUnsignedIntValue(ns, "shapeStrokeColor", 0);
        data.strokeWidth = (int) (dp(attrs.getAttributeValue(ns, "shapeStrokeWidth")) * density);
        data.cornersRadius = dp(attrs.getAttributeValue(ns, "shapeCornersRadius")) * density;
        return data;
    }

    /**
     * Any unit counts as dp here: only the leading digits of the raw attribute text are read, so
     * "10.0dip", "10.0sp" and "10.0px" all give 10, and a reference starting with "@" gives 0. The
     * library resolves these dimensions through styled attributes instead.
     */
    private static float dp(String value) {
        if (value == null) return 0f;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[0-9.]+").matcher(value);
        return m.find() ? Float.parseFloat(m.group()) : 0f;
    }
}
