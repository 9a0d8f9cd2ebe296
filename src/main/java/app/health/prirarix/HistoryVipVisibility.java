/*
 * Coroutine body that shows or hides the VIP container on a history screen, using a user-info
 * value captured in the constructor. create ignores its value argument and carries response and
 * fragment over to the new copy. invoke runs that copy's invokeSuspend once with Unit and returns
 * Unit.
 */
package app.health.prirarix;

import android.view.View;
import android.widget.LinearLayout;

import com.ralterix.android.health.ui.fragment.HistoryFragment;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import kotlin.ResultKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class HistoryVipVisibility extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Fixed at construction, so every copy made by create sees the same user info whatever invoke
     * is given.
     */
    public final UserInfoResponse response;
    public final HistoryFragment fragment;


    public HistoryVipVisibility(UserInfoResponse userInfoResponse, HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        this.response = userInfoResponse;
        this.fragment = historyFragment;
    }



    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new HistoryVipVisibility(this.response, this.fragment, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        HistoryVipVisibility userInfoVipVisibility = (HistoryVipVisibility) create(p1, (Continuation) p2);
        Unit unitResult = Unit.INSTANCE;
        userInfoVipVisibility.invokeSuspend(unitResult);
        return unitResult;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object suspendResult) {
         ResultKt.throwOnFailure(suspendResult);

                     // A null response changes nothing, so the container keeps whatever visibility
                     // it already had.
                     if (response != null) {

                         // Inside this branch response is non-null, so is_vip alone decides: a VIP
                         // hides the container and anyone else sees it.
                         if (response != null && response.is_vip()) {
                             LinearLayout linearLayout = fragment.mDataBinding.llHistoryVipContainer;
                             linearLayout.setVisibility(View.GONE);
                         } else {
                             LinearLayout linearLayout = fragment.mDataBinding.llHistoryVipContainer;
                             linearLayout.setVisibility(View.VISIBLE);
                         }


                     }

        return Unit.INSTANCE;
    }


}
