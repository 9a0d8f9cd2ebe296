/*
 * Coroutine body that posts a BloodPressureSugarRefreshEvent on the default EventBus and then
 * finishes the WriteOffActivity it holds, completing with Unit.
 */
package app.coroutine;

import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent;
import com.ralterix.android.health.ui.activity.WriteOffActivity;

import kotlin.ResultKt;
import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WriteOffFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WriteOffActivity activity;

    public WriteOffFinishCoroutine(WriteOffActivity writeOffActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = writeOffActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create carries over only the activity; the object passed as the scope is not kept.
        return new WriteOffFinishCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteOffFinishCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before the event is posted or the activity
        // finishes.
        ResultKt.throwOnFailure(obj);
        EventBus.getDefault().post(new BloodPressureSugarRefreshEvent());
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
