/*
 * Coroutine body for the login screen that, once started, launches a LoginNestedSuspend for the
 * same activity in the scope it was created with. create stores the scope on the new copy, and
 * invoke runs that copy at once and returns Unit when the launch call returns.
 */
package app.coroutine;

import com.ralterix.android.health.ui.activity.LoginActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import util.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LoginSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create. An instance built directly by the constructor has a null scope, so it
    * must be run through create or invoke before invokeSuspend casts it.
    */
   public Object scope;
   public final LoginActivity activity;

   public LoginSuspendAction(LoginActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      final LoginSuspendAction loginSuspendAction = new LoginSuspendAction(this.activity, continuation);
      loginSuspendAction.scope = value;
      return loginSuspendAction;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      LoginSuspendAction action = (LoginSuspendAction) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      CoroutineUtils.launch((CoroutineScope) this.scope, null, 0, new LoginNestedSuspend(this.activity, null), 3);
      return Unit.INSTANCE;
   }
}
