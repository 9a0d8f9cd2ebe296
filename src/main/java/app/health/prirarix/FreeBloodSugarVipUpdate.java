/*
 * Coroutine body that decides whether the VIP entry on a blood-sugar screen is shown, based on a
 * user-info value passed to invoke. create copies that value into response, and invokeSuspend
 * reads it once. A VIP user hides the entry. Otherwise, the channel reported by the fragment's
 * channel provider chooses between hidden and visible.
 */
package app.health.prirarix;

import android.view.View;

import java.util.Objects;

import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;
import com.ralterix.android.health.ui.fragment.FreeBloodSugarFragment;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import kotlin.ResultKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FreeBloodSugarVipUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create from the invoke argument. A null value is allowed, but a non-null value of
     * another type makes the cast in invokeSuspend throw ClassCastException.
     */
    public Object response;
    public final FreeBloodSugarFragment fragment;


    public FreeBloodSugarVipUpdate(FreeBloodSugarFragment freeBloodSugarFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = freeBloodSugarFragment;
    }



    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        FreeBloodSugarVipUpdate freeBloodSugarVipUpdate = new FreeBloodSugarVipUpdate(this.fragment, completion);
        freeBloodSugarVipUpdate.response = value;
        return freeBloodSugarVipUpdate;
    }

    @Nullable
    @Override
    public final Object invoke(@Nullable Object value, @NotNull Object completion) {
        // The result of invokeSuspend is dropped; callers always get Unit.INSTANCE.
        FreeBloodSugarVipUpdate update = (FreeBloodSugarVipUpdate) create(value, (Continuation) completion);
        Unit unitResult = Unit.INSTANCE;
        update.invokeSuspend(unitResult);
        return unitResult;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object suspendResult) {
        ResultKt.throwOnFailure(suspendResult);
        // A null response takes the else branch, so missing user info is treated the same as a
        // non-VIP user.
        UserInfoResponse userInfo = (UserInfoResponse) response;
        if (userInfo != null && userInfo.is_vip()) {
            fragment.mDataBinding.vipEntry.setVisibility(View.GONE);
        }
        else {
            // Objects.equals on the next line accepts a null channel, which counts as no match and
            // leaves the entry visible.
            final String channelCode = ((VasdollyChannelProvider) fragment.channelProvider.getValue()).getChannel();
            // the VIP entry is hidden on channel "004" as well
            if (Objects.equals(channelCode, "004")) {
                fragment.mDataBinding.vipEntry.setVisibility(View.GONE);
            } else {
                fragment.mDataBinding.vipEntry.setVisibility(View.VISIBLE);
            }
        }

        return Unit.INSTANCE;
    }

}
