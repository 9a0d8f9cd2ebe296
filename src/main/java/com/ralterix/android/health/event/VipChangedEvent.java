/*
 * Event object carrying one flag, isVip, fixed when it is constructed.
 */
package com.ralterix.android.health.event;

public final class VipChangedEvent {

    public final boolean isVip;

    public VipChangedEvent(boolean isVip) {
        this.isVip = isVip;
    }
}
