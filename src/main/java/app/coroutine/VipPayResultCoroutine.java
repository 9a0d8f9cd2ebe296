/*
 * Coroutine body that passes the PayResponse from a successful pay API result to the VIP benefits
 * activity's view model through handlePayResponse, then completes with Unit.
 */
package app.coroutine;

import com.ralterix.android.health.ui.activity.VipBenefitsActivity;
import com.ralterix.android.repository.network.api.model.PayResponse;

import com.ralterix.android.repository.ApiResult;
import com.ralterix.android.repository.ApiResult.Success;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VipPayResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipBenefitsActivity activity;
    /**
     * Must be an ApiResult.Success whose data is a PayResponse; otherwise invokeSuspend throws
     * ClassCastException before the view model is reached.
     */
    public final ApiResult payResult;

    public VipPayResultCoroutine(VipBenefitsActivity vipBenefitsActivity, ApiResult apiResult, Continuation continuation) {
        super(2, continuation);
        this.activity = vipBenefitsActivity;
        this.payResult = apiResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VipPayResultCoroutine(this.activity, this.payResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a new instance with the same activity and result through create, so each
        // invocation hands the same response to the view model again.
        return ((VipPayResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = VipBenefitsActivity.DEFAULT_FLAG;
        this.activity
                .getViewModel()
                .handlePayResponse((PayResponse) ((Success) this.payResult).data);
        return Unit.INSTANCE;
    }
}
