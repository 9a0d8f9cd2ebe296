/*
 * Coroutine body that takes a user info captured at construction and checks the KS blood-sugar
 * fragment's binding. With null user info it returns Unit at once. Otherwise, VIP and non-VIP
 * users take separate branches that each only test whether the binding is set, changing no views,
 * and return Unit when it is. create copies both captured values into a new instance.
 */
package app.health.prirarix;

import com.bumptech.glide.c;
import com.ralterix.android.health.ui.fragment.KSBloodSugarFragment;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class KsBloodSugarVipCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserInfoResponse userInfo;
    public final KSBloodSugarFragment fragment;

    public KsBloodSugarVipCheck(UserInfoResponse userInfoResponse, KSBloodSugarFragment kSBloodSugarFragment, Continuation continuation) {
        super(2, continuation);
        this.userInfo = userInfoResponse;
        this.fragment = kSBloodSugarFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KsBloodSugarVipCheck(this.userInfo, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KsBloodSugarVipCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserInfoResponse userInfoResponse = this.userInfo;
        if (userInfoResponse != null) {
            KSBloodSugarFragment kSBloodSugarFragment = this.fragment;
            // Inside the outer check userInfoResponse is never null, so only is_vip picks the
            // branch.
            if (userInfoResponse != null && userInfoResponse.is_vip()) {
                // A VIP user with a set binding returns here without touching any view.
                if (kSBloodSugarFragment.binding != null) {
                    return Unit.INSTANCE;
                }
                c.j0("mDataBinding");
                throw null;
            } else if (kSBloodSugarFragment.binding == null) {
                c.j0("mDataBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
