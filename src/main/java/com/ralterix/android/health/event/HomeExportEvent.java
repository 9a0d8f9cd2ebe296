/*
 * Event object carrying one flag, shouldExport, fixed when it is constructed.
 */
package com.ralterix.android.health.event;

public final class HomeExportEvent {

    public final boolean shouldExport;

    public HomeExportEvent(boolean shouldExport) {
        this.shouldExport = shouldExport;
    }
}
