/*
 * Sets the blood pressure screen's VIP container from a user info response that arrives as the
 * lambda's first argument, not at construction. The create method stores that argument in value
 * and invokeSuspend reads it back, so value only matters on the copy that create returns. A VIP
 * user gets GONE, and anyone else gets VISIBLE, including a null response.
 */
package app.health.prirarix;

import android.view.View;

import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentBloodPressureBinding;
import com.ralterix.android.health.ui.fragment.BloodPressureFragment;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BloodPressureVipVisibility
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Holds the response handed to create; the constructor alone never sets it, so it stays null
     * there.
     */
    public Object value;
    public final BloodPressureFragment fragment;

    public BloodPressureVipVisibility(
            BloodPressureFragment fragment,
            Continuation continuation
    ) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BloodPressureVipVisibility vipVisibility =
                (BloodPressureVipVisibility) create((UserInfoResponse) p1, (Continuation) p2);
        vipVisibility.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        BloodPressureVipVisibility vipVisibility =
                new BloodPressureVipVisibility(fragment, continuation);
        vipVisibility.value = object;
        return vipVisibility;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        UserInfoResponse response = (UserInfoResponse) value;
        BloodPressureFragment fragment = this.fragment;

        // A null response counts as non-VIP, so the container is shown rather than left as it was.
        boolean isVip = response != null && response.is_vip();

        if (isVip) {
            /**
             * vip
             */
            FragmentBloodPressureBinding binding = fragment.mDataBinding;
            // In either branch a null binding stops the body with a throw, before any visibility
            // change.
            if (binding == null) {
                c.j0("mDataBinding");
                throw null;
            }
            binding.vipContainer.setVisibility(View.GONE);
        } else {
            /**
             * 非vip
             */
            FragmentBloodPressureBinding binding = fragment.mDataBinding;
            if (binding == null) {
                c.j0("mDataBinding");
                throw null;
            }
            binding.vipContainer.setVisibility(View.VISIBLE);
        }

        return Unit.INSTANCE;
    }
}
