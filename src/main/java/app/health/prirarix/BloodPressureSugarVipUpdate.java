/*
 * Runs on a coroutine to show or hide the blood pressure and sugar screen's VIP container, using a
 * user info response captured when the lambda is built. Calling invoke builds a fresh copy through
 * create with the same response and fragment, then runs its body at once with Unit as the result.
 * A VIP response sets the container to GONE and a non-VIP one sets it to VISIBLE. A null response
 * leaves it untouched. The fragment's data binding must already exist, since a null binding ends
 * the body in a throw.
 */
package app.health.prirarix;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentBloodPressureSugarBinding;
import com.ralterix.android.health.ui.fragment.BloodPressureSugarFragment;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BloodPressureSugarVipUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BloodPressureSugarFragment fragment;
    public final UserInfoResponse response;

    public BloodPressureSugarVipUpdate(UserInfoResponse response, BloodPressureSugarFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BloodPressureSugarVipUpdate vipUpdate = (BloodPressureSugarVipUpdate) create((CoroutineScope) p1, (Continuation) p2);
        vipUpdate.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The object argument is ignored, so the copy's response comes from this instance's field and
     * not from the coroutine's input.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new BloodPressureSugarVipUpdate(response, fragment, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(result);
        UserInfoResponse response = this.response;
        // With a null response this returns Unit without changing visibility, so the container
        // keeps whatever state it had.
        if (response != null) {
            BloodPressureSugarFragment fragment = this.fragment;
            if (response != null && response.is_vip()) {
                FragmentBloodPressureSugarBinding binding = fragment.dataBinding;
                if (binding == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                LinearLayout llBloodPressureSugarVipContainer = binding.llBloodPressureSugarVipContainer;
                c.D(llBloodPressureSugarVipContainer, "llBloodPressureSugarVipContainer");
                // VIP users get GONE on the container, and non-VIP users get VISIBLE.
                llBloodPressureSugarVipContainer.setVisibility(View.GONE);
            } else {
                FragmentBloodPressureSugarBinding binding = fragment.dataBinding;
                if (binding == null) {
                    c.j0("mDataBinding");
                    throw null;
                }

                LinearLayout llBloodPressureSugarVipContainer = binding.llBloodPressureSugarVipContainer;
                c.D(llBloodPressureSugarVipContainer, "llBloodPressureSugarVipContainer");
                llBloodPressureSugarVipContainer.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }
}
