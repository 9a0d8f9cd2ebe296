/*
 * Replacement span that takes no width and draws nothing, used only to change the height of the
 * line it sits on. getSize changes the line's font metrics only when a metrics object is supplied
 * and the AppFlags font-scaling flag is off. In every case it reports zero width, and draw is
 * empty.
 */
package ui.span;

import app.health.insets.AppFlags;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FixedHeightSpan extends ReplacementSpan {

    /**
     * Extra height, in pixels, that is placed above the baseline.
     */
    public final int height;

    public FixedHeightSpan(final int height)
    {
        this.height = height;
    }

    @Override
    public int getSize(
            @NonNull final Paint paint,
            final CharSequence text,
            @IntRange(from = 0) int start,
            @IntRange(from = 0) int end,
            @Nullable final Paint.FontMetricsInt fontMetrics
    ) {
        // fontMetrics is null when only the width is being measured, so in that case the metrics
        // are left alone.
        if (fontMetrics != null && !(Boolean) AppFlags.fontScalingEnabled.get())
        {
            // getFontMetricsInt fills fontMetrics and returns the recommended line spacing, so
            // ascent becomes minus height minus that spacing; for example, height 20 and spacing
            // 17 give -37.
            fontMetrics.top = fontMetrics.ascent = -height - paint.getFontMetricsInt(fontMetrics);
            // A descent of 0 puts the bottom of the line on the baseline, so all the height sits
            // above it.
            fontMetrics.bottom = fontMetrics.descent = 0;
        }

        // Zero width means the span adds vertical space only and shifts no text sideways.
        return 0;
    }

    @Override
    public void draw(
            @NonNull final Canvas canvas,
            final CharSequence text,
            @IntRange(from = 0) final int start,
            @IntRange(from = 0) final int end,
            final float x,
            final int top,
            final int y,
            final int bottom,
            @NonNull final Paint paint
    ) {
        /*
         * No drawing needs to be done by this span.
         */
    }
}
