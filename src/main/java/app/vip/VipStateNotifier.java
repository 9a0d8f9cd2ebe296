package app.vip;

import com.ralterix.android.health.event.VipChangedEvent;

import org.greenrobot.eventbus.EventBus;

/** Tells the app that the VIP state changed. */
public final class VipStateNotifier {

    private VipStateNotifier() {
    }

    public static void notifyVipChanged(boolean isVip, EventBus bus) {
        bus.post(new VipChangedEvent(isVip));
    }
}
