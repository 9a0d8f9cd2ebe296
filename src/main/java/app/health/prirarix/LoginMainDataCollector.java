/*
 * Coroutine body that starts a second coroutine for the login screen. create stores the invoke
 * argument as scope. invokeSuspend then builds a LoginMainVipLoader for the same fragment, hands
 * it to CoroutineUtils.launch on that scope, and returns Unit once launch returns.
 */
package app.health.prirarix;

import com.ralterix.android.health.ui.fragment.LoginMainFragment;

import kotlin.ResultKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.CoroutineUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LoginMainDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds whatever create received for this copy; invokeSuspend is the only reader.
     */
    public Object scope;
    public final LoginMainFragment fragment;


    public LoginMainDataCollector(LoginMainFragment loginMainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginMainFragment;
    }



    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        LoginMainDataCollector loginMainDataCollector = new LoginMainDataCollector(this.fragment, completion);
        // The value given to invoke must be a CoroutineScope; invokeSuspend casts it and would throw
        // ClassCastException otherwise.
        loginMainDataCollector.scope = value;
        return loginMainDataCollector;
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        // The second argument must be a Continuation, or this cast throws ClassCastException
        // before any work starts.
        LoginMainDataCollector loginMainDataCollector = (LoginMainDataCollector) create(p1, (Continuation) p2);
        Unit unitResult = Unit.INSTANCE;
        loginMainDataCollector.invokeSuspend(unitResult);
        return unitResult;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object suspendResult) {
         ResultKt.throwOnFailure(suspendResult);


        // A new loader is built on every run, so each invocation passes its own loader to launch.
        LoginMainVipLoader block = new LoginMainVipLoader(this.fragment,  null);
        CoroutineUtils.launch((CoroutineScope) scope, null, 0, block, 3);

        return Unit.INSTANCE;
    }


}
