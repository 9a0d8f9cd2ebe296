/*
 * Coroutine body that fills the profile header of a personal screen from a captured user-info
 * value: display name, avatar, VIP badge, action text, and a tip line about membership expiry.
 * invoke creates a copy through create, runs invokeSuspend once with Unit, and returns Unit. A
 * null response is handled at each step and leads to the login prompt, the non-VIP texts, and a
 * null image source.
 */
package app.health.prirarix;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.util.Preconditions;
import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.fragment.MineFragment;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import kotlin.ResultKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import text.StringUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class MineUserInfoUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Captured in the constructor. create ignores its value argument and carries this over
     * unchanged.
     */
    public final UserInfoResponse response;
    public final MineFragment fragment;


    public MineUserInfoUpdate(UserInfoResponse userInfoResponse, MineFragment mineFragment, Continuation continuation) {
        super(2, continuation);
        this.response = userInfoResponse;
        this.fragment = mineFragment;
    }


    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new MineUserInfoUpdate(this.response, this.fragment, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        MineUserInfoUpdate update = (MineUserInfoUpdate) create(p1, (Continuation) p2);
        Unit unitResult = Unit.INSTANCE;
        update.invokeSuspend(unitResult);
        return unitResult;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object suspendResult) {
         ResultKt.throwOnFailure(suspendResult);


            // The name falls back in order: nickname, then mobile, then the login prompt. length()
            // is called directly, so nickname and mobile are assumed non-null here.
            if (response != null) {
                String nickname = response.getNickname();
                if (nickname.length() > 0) {
                    fragment.mDataBinding.tvUserName.setText(response.getNickname());
                } else if (response.getMobile().length() > 0) {
                    fragment.mDataBinding.tvUserName.setText(response.getMobile());
                } else {
                    fragment.mDataBinding.tvUserName.setText("点击登录");
                }
            } else {
                fragment.mDataBinding.tvUserName.setText("点击登录");
            }

            // requireContext throws IllegalStateException when the fragment is detached, so this
            // step fails before any image request is made.
            Context context = fragment.requireContext();
            Preconditions.checkNotNull(context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // The error drawable is shown when loading fails, and Glide also uses it for a null
            // model when no fallback is set. circleCrop crops the result to a circle.
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context)
                    .load(response != null ? response.getHead_img_url() : null)
                    .error(R.drawable.ic_default_avatar)
                    .circleCrop();
            request.into(fragment.mDataBinding.ivAvatar);
            // VIP status alone decides the badge and the action text; expiry is handled separately
            // below.
            if (response != null && response.is_vip()) {
                fragment.mDataBinding.vipBadge.setVisibility(View.VISIBLE);
                fragment.mDataBinding.tvVipAction.setText("续费会员");
            } else {
                fragment.mDataBinding.vipBadge.setVisibility(View.GONE);
                fragment.mDataBinding.tvVipAction.setText("开通享受权益");
            }
            UserInfoResponse it = response;
            boolean hasVip = response != null ? response.is_vip() : false;
            String expireTime = response != null ? response.getExpire_time() : null;
            // The expiry tip appears only when expire_time is non-null, non-empty, and the user is
            // a VIP. Every other case ends with the generic tip.
            if (expireTime != null) {
                if (expireTime.length() != 0) {
                    UserInfoResponse uInfo = (UserInfoResponse)it;
                    if (uInfo != null && uInfo.is_vip()) {
                        // The expiry string is passed through StringUtils.take with 10 and
                        // appended after the expiry prefix.
                        fragment.mDataBinding.tvVipTip.setText("会员到期：" + StringUtils.take(10, response.getExpire_time()));
                    } else {
                        fragment.mDataBinding.tvVipTip.setText("VIP会员解锁所有功能");
                    }

                    // Returning here keeps the generic tip below from overwriting the text just
                    // set.
                    return Unit.INSTANCE;
                }
            }

            // Reached when response is null or expire_time is null or empty.
            fragment.mDataBinding.tvVipTip.setText("VIP会员解锁所有功能");
        return Unit.INSTANCE;
    }


}
