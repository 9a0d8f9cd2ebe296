/*
 * Coroutine body that switches the blood pressure test screen to its finished state and fills the
 * systolic, diastolic and decimal value fields with random numbers. invoke builds a fresh copy
 * through create, runs its body at once and returns Unit, ignoring the body's own return value.
 */
package app.coroutine;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityBloodPressureTestBinding;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.random.RandomKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BloodPressureResultSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ActivityBloodPressureTestBinding binding;

   public BloodPressureResultSuspend(ActivityBloodPressureTestBinding binding, Continuation continuation) {
      super(2, continuation);
      this.binding = binding;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BloodPressureResultSuspend(this.binding, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      BloodPressureResultSuspend action = (BloodPressureResultSuspend) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine is resumed with a failure; invoke passes Unit, so that path
      // returns normally.
      ResultKt.throwOnFailure(result);
      ActivityBloodPressureTestBinding binding = this.binding;
      // The status icon and texts are set to fixed completion strings before any value is drawn.
      binding.ivTestStatus.setImageResource(R.drawable.ic_test_complete);
      binding.tvTestStatus.setText("检测完成");
      binding.tvCountdown.setText("检测倒计时：已结束");
      // Systolic is drawn from 85 to 139 and diastolic from 55 to 90, step 1, as the bounds are
      // passed to IntRange.
      IntRange systolicRange = new IntRange(85, 139);
      Random random = Random.Default;
      String text = String.valueOf(RandomKt.nextInt(random, systolicRange));
      binding.tvSystolic.setText(text);
      text = String.valueOf(RandomKt.nextInt(random, new IntRange(55, 90)));
      binding.tvDiastolic.setText(text);
      // The third value is a whole number from 35 to 78 divided by 10, giving one decimal place
      // between 3.5 and 7.8; a draw of 52 becomes 5.2f and shows as "5.2".
      text = String.valueOf((float) RandomKt.nextInt(random, new IntRange(35, 78)) / 10f);
      binding.tvDecimalValue.setText(text);
      return Unit.INSTANCE;
   }
}
