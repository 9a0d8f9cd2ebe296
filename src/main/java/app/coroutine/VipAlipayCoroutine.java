/*
 * Coroutine body that starts an Alipay PayTask with the apply-pay string taken from a successful
 * pay API response. It completes with whatever payV2 returns, so the caller receives the raw
 * payment result as the coroutine's value.
 */
package app.coroutine;

import com.alipay.sdk.app.PayTask;
import com.ralterix.android.health.ui.activity.VipBenefitsActivity;
import com.ralterix.android.repository.network.api.model.PayData;
import com.ralterix.android.repository.network.api.model.PayResponse;

import com.ralterix.android.repository.ApiResult;
import com.ralterix.android.repository.ApiResult.Success;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VipAlipayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipBenefitsActivity activity;
    /**
     * Must be an ApiResult.Success whose data is a PayResponse; any other result makes the casts
     * in invokeSuspend throw ClassCastException before payment starts.
     */
    public final ApiResult payResult;

    public VipAlipayCoroutine(VipBenefitsActivity vipBenefitsActivity, ApiResult apiResult, Continuation continuation) {
        super(2, continuation);
        this.activity = vipBenefitsActivity;
        this.payResult = apiResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VipAlipayCoroutine(this.activity, this.payResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VipAlipayCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(
                        Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);

        PayTask pay = new PayTask(activity);
        PayData payData = ((PayResponse) ((Success) this.payResult).data).getPayData();
        // A response without pay data passes null as the order string to payV2 instead of stopping
        // early.
        Object result = pay.payV2(payData != null ? payData.getApplyPayStr() : null, true);
        return result;
    }
}
