/*
 * Shows or hides the free blood-pressure fragment's VIP entry view from a user info value
 * delivered to the coroutine. A VIP user always gets the entry hidden. For anyone else, including
 * null user info, the entry is hidden when c.s returns true for the channel read through the
 * fragment's vipHelper and "004", and shown otherwise. Unlike the scope-based updaters, create
 * stores invoke's first argument as the user info, which invokeSuspend then reads.
 */
package app.health.prirarix;

import android.view.View;

import app.repository.MedicineRecordRepository;
import com.bumptech.glide.c;
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;
import com.ralterix.android.health.databinding.FragmentFreeBloodPressureBinding;
import com.ralterix.android.health.ui.fragment.FreeBloodPressureFragment;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FreeBloodPressureVipUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; null is treated the same as a non-VIP user.
     */
    public Object userInfo;
    public final FreeBloodPressureFragment fragment;

    public FreeBloodPressureVipUpdater(FreeBloodPressureFragment freeBloodPressureFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = freeBloodPressureFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FreeBloodPressureVipUpdater freeBloodPressureVipUpdater = new FreeBloodPressureVipUpdater(this.fragment, continuation);
        freeBloodPressureVipUpdater.userInfo = obj;
        return freeBloodPressureVipUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a UserInfoResponse or null; any other type throws
        // ClassCastException here.
        return ((FreeBloodPressureVipUpdater) create((UserInfoResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserInfoResponse userInfoResponse = (UserInfoResponse) this.userInfo;
        FreeBloodPressureFragment freeBloodPressureFragment = this.fragment;
        // For example, is_vip true gives GONE (8); null user info or is_vip false goes to the
        // channel check.
        if (userInfoResponse != null && userInfoResponse.is_vip()) {
            FragmentFreeBloodPressureBinding fragmentFreeBloodPressureBinding = freeBloodPressureFragment.binding;
            if (fragmentFreeBloodPressureBinding == null) {
                c.j0("mDataBinding");
                throw null;
            }
            fragmentFreeBloodPressureBinding.vipEntryView.setVisibility(8);
        } else {
            FragmentFreeBloodPressureBinding fragmentFreeBloodPressureBinding2 = freeBloodPressureFragment.binding;
            if (fragmentFreeBloodPressureBinding2 == null) {
                c.j0("mDataBinding");
                throw null;
            }
            // The vipHelper value is cast to MedicineRecordRepository and then to
            // VasdollyChannelProvider before getChannel is read, so it must be an instance of both
            // types.
            if (c.s(((VasdollyChannelProvider) ((MedicineRecordRepository) freeBloodPressureFragment.vipHelper.getValue())).getChannel(), "004")) {
                fragmentFreeBloodPressureBinding2.vipEntryView.setVisibility(8);
            } else {
                // 0 is View.VISIBLE, and 8 above is View.GONE.
                fragmentFreeBloodPressureBinding2.vipEntryView.setVisibility(0);
            }
        }
        return Unit.INSTANCE;
    }
}
