/*
 * Event object carrying one flag, ready, fixed when it is constructed.
 */
package com.ralterix.android.health.event;

public final class AdFeedStateEvent {

    public final boolean ready;

    public AdFeedStateEvent(boolean ready) {
        this.ready = ready;
    }
}
