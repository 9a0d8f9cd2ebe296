/*
 * Coroutine body that fills the profile screen from a UserInfoResponse, treating a null response
 * as signed out. It sets the name label and loads the avatar with Glide as a circle, with a
 * default image on failure. It shows or hides the VIP tag, sets the renew or subscribe label,
 * copies the VIP flag to AdSdkHolder.isVip, posts a VipChangedEvent, and finally writes the expiry
 * line. Each view access reads the activity's mDataBinding afresh and throws if it is null. invoke
 * runs a fresh copy built by create and returns Unit.
 */
package app.coroutine;

import com.bumptech.glide.util.Preconditions;
import com.ralterix.android.health.R;
import kotlin.ResultKt;
import static com.bumptech.glide.c.D;
import static com.bumptech.glide.c.j0;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralterix.android.health.databinding.FragmentMineBinding;
import com.ralterix.android.health.ui.activity.MineActivity;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import ad.AdSdkHolder;
import kotlin.coroutines.Continuation;
import org.greenrobot.eventbus.EventBus;
import com.ralterix.android.health.event.VipChangedEvent;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import text.StringUtils;
import kotlin.Unit;

public final class MineUserInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UserInfoResponse mUserInfoResponse;
   public final MineActivity activity;

   public MineUserInfoSuspend(UserInfoResponse userInfoResponse, MineActivity activity, Continuation continuation) {
      super(2, continuation);
      this.mUserInfoResponse = userInfoResponse;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new MineUserInfoSuspend(this.mUserInfoResponse, this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      MineUserInfoSuspend action = (MineUserInfoSuspend) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      UserInfoResponse userInfo = this.mUserInfoResponse;
      MineActivity activity = this.activity;
      FragmentMineBinding binding;
      if (userInfo != null) {
         // The name label prefers the nickname, then the phone number, then a sign-in prompt when
         // both are empty.
         if (userInfo.getNickname().length() > 0) {
            binding = activity.mDataBinding;
            if (binding == null) {
               j0("mDataBinding");
               throw null;
            }

            binding.tvNickname.setText(userInfo.getNickname());
         } else if (userInfo.getMobile().length() > 0) {
            binding = activity.mDataBinding;
            if (binding == null) {
               j0("mDataBinding");
               throw null;
            }

            String mobile = userInfo.getMobile();
            // Only an 11-character number is masked, keeping the first 3 and last 4 characters:
            // 12345678901 becomes 123****8901. Any other length is shown as is.
            if (mobile != null && mobile.length() == 11) {
               String prefix = mobile.substring(0, 3);
               D(prefix, "substring(...)");
               String suffix = mobile.substring(7);
               D(suffix, "substring(...)");
               mobile = prefix + "****" + suffix;
            }

            binding.tvNickname.setText(mobile);
         } else {
            binding = activity.mDataBinding;
            if (binding == null) {
               j0("mDataBinding");
               throw null;
            }

            binding.tvNickname.setText("立即登录");
         }
      } else {
         binding = activity.mDataBinding;
         if (binding == null) {
            j0("mDataBinding");
            throw null;
         }

         binding.tvNickname.setText("立即登录");
      }

      // Throws with this message when the activity is null, before Glide.with is reached.
      Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      RequestBuilder request = Glide.with(activity)
              .load(userInfo != null ? userInfo.getHead_img_url() : null).error(R.drawable.ic_default_avatar).circleCrop();
      binding = activity.mDataBinding;
      if (binding == null) {
         j0("mDataBinding");
         throw null;
      }

      request.into(binding.ivAvatar);
      if (userInfo != null && userInfo.is_vip()) {
         binding = activity.mDataBinding;
         if (binding == null) {
            j0("mDataBinding");
            throw null;
         }

         // 0 is View.VISIBLE and 8 is View.GONE, the value the else branch uses to hide the tag.
         binding.vipTag.setVisibility(0);
         binding = activity.mDataBinding;
         if (binding == null) {
            j0("mDataBinding");
            throw null;
         }

         binding.tvOpenVip.setText("立即续费");
         // The static flag is set in both branches, so after each run it reflects this user info.
         AdSdkHolder.isVip = true;
      } else {
         binding = activity.mDataBinding;
         if (binding == null) {
            j0("mDataBinding");
            throw null;
         }

         binding.vipTag.setVisibility(8);
         binding = activity.mDataBinding;
         if (binding == null) {
            j0("mDataBinding");
            throw null;
         }

         binding.tvOpenVip.setText("开通享受权益");
         AdSdkHolder.isVip = false;
      }

      // The event is posted on every run, with false for a signed-out user, so listeners hear
      // about a lost VIP state as well as a gained one.
      EventBus.getDefault().post(new VipChangedEvent(userInfo != null && userInfo.is_vip()));
      String expireTime;
      if (userInfo != null) {
         expireTime = userInfo.getExpire_time();
      } else {
         expireTime = null;
      }

      // The expiry is shown only for a VIP with a non-empty expire_time; non-VIP users and VIPs
      // without a date get the unlock prompt instead.
      if (expireTime != null && expireTime.length() != 0 && userInfo != null && userInfo.is_vip()) {
         binding = activity.mDataBinding;
         if (binding == null) {
            j0("mDataBinding");
            throw null;
         }

         String expireText = "会员到期：".concat(StringUtils.take(10, userInfo.getExpire_time()));
         binding.tvVipExpire.setText(expireText);
      } else {
         binding = activity.mDataBinding;
         if (binding == null) {
            j0("mDataBinding");
            throw null;
         }

         binding.tvVipExpire.setText("VIP会员解锁所有功能");
      }

      return Unit.INSTANCE;
   }
}
