/*
 * Coroutine body that announces a blood pressure and sugar refresh through the default EventBus
 * and then closes the SettingActivity it was built with.
 */
package app.coroutine;

import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent;
import com.ralterix.android.health.ui.activity.SettingActivity;

import kotlin.ResultKt;
import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SettingFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingActivity activity;

    public SettingFinishCoroutine(SettingActivity settingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = settingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create returns a new instance bound to the same activity; the object argument is
        // ignored.
        return new SettingFinishCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingFinishCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failed resume value before any side effect, so the event and
        // finish happen only on a normal resume.
        ResultKt.throwOnFailure(obj);
        EventBus.getDefault().post(new BloodPressureSugarRefreshEvent());
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
