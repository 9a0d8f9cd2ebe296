package f0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.koin.core.Koin;

import util.CoroutineUtils;

/** R8-merged statics: coroutine launch and Koin's global context under one name. */
public final class e {
    private e() {
    }

    public static Job u(CoroutineScope scope, CoroutineContext context, int start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) { return CoroutineUtils.launch(scope, context, start, block, mask); }

    public static Koin r() { return CoroutineUtils.getKoin(); }
}
