/*
 * Coroutine body that posts a BloodPressureSugarRefreshEvent on the default EventBus and then
 * finishes the given SettingActivity, completing with Unit.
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

public final class SettingFinishAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingActivity activity;

    public SettingFinishAction(SettingActivity settingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = settingActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SettingFinishAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke builds a fresh instance through create, which keeps only the activity and drops
        // the scope argument. It then runs that instance's body once with Unit as the resumed
        // value.
        return ((SettingFinishAction) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failure result passed in is rethrown here, so in that case neither the event is posted
        // nor the activity finished.
        ResultKt.throwOnFailure(value);
        EventBus.getDefault().post(new BloodPressureSugarRefreshEvent());
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
