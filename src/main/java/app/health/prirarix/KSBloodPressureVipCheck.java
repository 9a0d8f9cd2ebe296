/*
 * Coroutine body built with a user info response and the KS blood pressure fragment. It runs
 * through invoke, which makes a fresh copy via create and executes it at once. For a non-null
 * response it reads the VIP flag. In both the VIP and the non-VIP branch it only checks that the
 * fragment's data binding exists, throwing when it is null, and changes no view state. A null
 * response returns Unit without reading the binding.
 */
package app.health.prirarix;

import com.bumptech.glide.c;
import com.ralterix.android.health.ui.fragment.KSBloodPressureFragment;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class KSBloodPressureVipCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KSBloodPressureFragment fragment;
    public final UserInfoResponse response;

    public KSBloodPressureVipCheck(UserInfoResponse response, KSBloodPressureFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.fragment = fragment;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        KSBloodPressureVipCheck vipCheck = (KSBloodPressureVipCheck) create((CoroutineScope) p1, (Continuation) p2);
        vipCheck.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the object argument and reuses the response and fragment captured by this instance.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new KSBloodPressureVipCheck(response, fragment, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure result is rethrown before the response is looked at.
        ResultKt.throwOnFailure(result);
        UserInfoResponse response = this.response;
        if (response != null) {
            boolean isVip = response.is_vip();
            KSBloodPressureFragment fragment = this.fragment;
            if (isVip) {
                /**
                 * vip
                 */
                if (fragment.mDataBinding == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
            } else {
                /**
                 * 非vip
                 */
                if (fragment.mDataBinding == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
            }


        }

        return Unit.INSTANCE;
    }
}
