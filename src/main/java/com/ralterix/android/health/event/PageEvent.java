package com.ralterix.android.health.event;

/** Record counts for the Mine page; a negative count means "unchanged". */
public final class PageEvent {

    public final int bloodPressureCount;
    public final int bloodSugarCount;
    public final int page;

    public PageEvent(int bloodPressureCount) {
        this(bloodPressureCount, -1, 0, 6);
    }

    /** Kotlin default-argument form: bit i of mask set means argument i takes its default. */
    public PageEvent(int bloodPressureCount, int bloodSugarCount, int page, int mask) {
        this.bloodPressureCount = (mask & 1) != 0 ? -1 : bloodPressureCount;
        this.bloodSugarCount = (mask & 2) != 0 ? -1 : bloodSugarCount;
        this.page = (mask & 4) != 0 ? 0 : page;
    }
}
