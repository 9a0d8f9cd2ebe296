package app.health.prirarix;

import com.ralterix.android.health.ui.fragment.LoginMainFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import functions.SuspendFunction2;
import core.LaunchScope;
import builders.CoroutineUtils;
import continuation.SuspendContinuation;
import coroutines.SuspendLambdaBase;
import common.UnitResult;

/**
 * Receives the launch scope through create and starts the VIP loader in it.
 */
public final class LoginMainDataCollector extends SuspendLambdaBase implements SuspendFunction2 {

    public Object scope;
    public final LoginMainFragment fragment;


    public LoginMainDataCollector(LoginMainFragment loginMainFragment, SuspendContinuation continuation) {
        super(2, continuation);
        this.fragment = loginMainFragment;
    }



    @NotNull
    @Override
    public final SuspendContinuation create(@Nullable Object value, @NotNull SuspendContinuation completion) {
        LoginMainDataCollector loginMainDataCollector = new LoginMainDataCollector(this.fragment, completion);
        // The value given to invoke must be a LaunchScope; invokeSuspend casts it and would throw
        // ClassCastException otherwise.
        loginMainDataCollector.scope = value;
        return loginMainDataCollector;
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        LoginMainDataCollector loginMainDataCollector = (LoginMainDataCollector) create(p1, (SuspendContinuation) p2);
        UnitResult unitResult = UnitResult.INSTANCE;
        loginMainDataCollector.invokeSuspend(unitResult);
        return unitResult;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object suspendResult) {
         com.bumptech.glide.d_2.t(suspendResult);


        LoginMainVipLoader block = new LoginMainVipLoader(this.fragment,  null);
        // The loader gets a null continuation and is handed to launch; this body returns Unit
        // right after, without using any loader result.
        CoroutineUtils.launch((LaunchScope) scope, null, 0, block, 3);

        return UnitResult.INSTANCE;
    }


}
