/*
 * Coroutine body that uses the scope it is created with to launch VipFlowCollectContinuation for
 * the VIP benefits activity. It returns Unit at once, without waiting for the launched work.
 */
package app.coroutine;

import com.ralterix.android.health.ui.activity.VipBenefitsActivity;

import kotlin.ResultKt;
import util.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VipLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipBenefitsActivity activity;
    /**
     * Holds the CoroutineScope given to create. invokeSuspend casts it back, so the body must be
     * reached through create or invoke, which set it first.
     */
    public Object data;

    public VipLaunchCoroutine(VipBenefitsActivity vipBenefitsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = vipBenefitsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VipLaunchCoroutine vipLaunchCoroutine = new VipLaunchCoroutine(this.activity, continuation);
        // Storing the receiver here is what lets invokeSuspend launch into the caller's scope
        // rather than a new one.
        vipLaunchCoroutine.data = obj;
        return vipLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VipLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineUtils.launch(
                (CoroutineScope) this.data,
                null,
                0,
                new VipFlowCollectContinuation(this.activity, null),
                3);
        return Unit.INSTANCE;
    }
}
