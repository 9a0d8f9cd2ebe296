// Stand-in for SharpView's SharpTextView (JitPack only): a TextView on a rounded background whose colour the render proxy sets.
package com.zhaoxing.view.sharpview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SharpTextView extends AppCompatTextView {
    private final SharpViewRenderProxy renderProxy;

    public SharpTextView(Context context) {
        this(context, null);
    }

    public SharpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderProxy = new SharpViewRenderProxy(this);
    }

    public SharpViewRenderProxy getRenderProxy() {
        return renderProxy;
    }

    public static final class SharpViewRenderProxy {
        private final GradientDrawable background = new GradientDrawable();

        SharpViewRenderProxy(SharpTextView view) {
            // Attributes are ignored and the radius fixed at 4dp, unlike SharpView, which reads
            // radius and arrow from XML.
            background.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
            view.setBackground(background);
        }

        public void setBackgroundColor(int color) {
            background.setColor(color);
        }
    }
}
