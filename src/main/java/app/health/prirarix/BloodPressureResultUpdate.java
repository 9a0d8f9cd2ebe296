/*
 * Coroutine body that moves a blood-pressure test screen into its finished state and fills in the
 * result fields. invoke builds a fresh copy through create, runs that copy's invokeSuspend once
 * with Unit, and returns Unit. invokeSuspend writes only to views in the held binding, so it has
 * to run on the thread that owns those views.
 */
package app.health.prirarix;

import android.view.View;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentBloodPressureTestBinding;

import kotlin.ResultKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.random.Random;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BloodPressureResultUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Views are reached only through this binding, and create hands the same instance to each new
     * copy.
     */
    public final FragmentBloodPressureTestBinding binding;

    public BloodPressureResultUpdate(FragmentBloodPressureTestBinding fragmentBloodPressureTestBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = fragmentBloodPressureTestBinding;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        return new BloodPressureResultUpdate(this.binding, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object o, @NotNull Object o2) {
        // create ignores its first argument and keeps only the continuation.
        Object update = create(o, (Continuation) o2);
        Unit unitResult = Unit.INSTANCE;
        ((BloodPressureResultUpdate) update).invokeSuspend(unitResult);
        return unitResult;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
         ResultKt.throwOnFailure(obj);
        binding.ivStatus.setImageResource(R.drawable.ic_test_complete);
        binding.tvStatus.setText("检测完成");
        binding.tvCountdown.setText("检测倒计时：已结束");
        Random random = Random.Default;
        // IntRange includes both ends, so the systolic text is a whole number from 85 to 139, and
        // the diastolic text below is one from 55 to 90.
        String valueOf = String.valueOf(RangesKt.random(new IntRange(85, 139), random));
        binding.tvSystolic.setText(valueOf);
        String valueOf2 = String.valueOf(RangesKt.random(new IntRange(55, 90), random));
        binding.tvDiastolic.setText(valueOf2);
        // A whole number from 35 to 78 divided by 10 gives one decimal place; for example, 52
        // becomes the text 5.2.
        String valueOf3 = String.valueOf(((float) RangesKt.random(new IntRange(35, 78), random)) / 10.0f);
        binding.tvBloodSugar.setText(valueOf3);
        // This view is made visible only after every result field has been set.
        View view = binding.mustReloadAny;
        view.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
