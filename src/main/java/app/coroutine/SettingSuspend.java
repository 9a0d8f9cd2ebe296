/*
 * Coroutine body bound to a settings activity and its user info. invoke builds a fresh copy
 * through create, runs its body at once and returns Unit regardless of the body's result. The
 * scope passed to create is not kept.
 */
package app.coroutine;

import com.ralterix.android.health.ui.activity.SettingActivity;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Carries the activity and user info into each copy made by create; the body only passes the
 * result to ResultKt.throwOnFailure and returns Unit.
 */
public final class SettingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SettingActivity activity;
   public final UserInfoResponse userInfo;

   public SettingSuspend(SettingActivity activity, UserInfoResponse userInfo, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.userInfo = userInfo;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SettingSuspend(this.activity, this.userInfo, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SettingSuspend action = (SettingSuspend) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A resume with a failed result rethrows here; the Unit passed by invoke returns normally.
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
