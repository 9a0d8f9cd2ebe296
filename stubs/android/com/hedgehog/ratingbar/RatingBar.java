// Stand-in for hedgehog RatingBar (not served): draws five stars filled up to the star value.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float star;
    private boolean clickable = true;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are ignored: this stub always draws five path-drawn stars in fixed colours.
     * The library takes the star count and the star images from its attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        this.star = Math.max(0f, Math.min(5f, star));
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(h * 5 + h, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / 5f);
        for (int i = 0; i < 5; i++) {
            paint.setColor(star >= i + 0.5f ? 0xFFFFB400 : 0xFFDDDDDD);
            canvas.drawPath(starPath(i * size + size / 2, getHeight() / 2f, size * 0.45f), paint);
        }
    }

    private static Path starPath(float cx, float cy, float r) {
        Path p = new Path();
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float rr = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
            if (k == 0) p.moveTo(x, y); else p.lineTo(x, y);
        }
        p.close();
        return p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setStar((float) Math.ceil(event.getX() / (getWidth() / 5f)));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
