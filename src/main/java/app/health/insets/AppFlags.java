package app.health.insets;

import java.util.concurrent.atomic.AtomicReference;

/** App-wide switches: fontScalingEnabled keeps the font's own line height in FixedHeightSpan. */
public final class AppFlags {

    public static final AtomicReference<Boolean> fontScalingEnabled = new AtomicReference<>(Boolean.FALSE);

    private AppFlags() {
    }
}
