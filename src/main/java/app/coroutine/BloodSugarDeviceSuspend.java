/*
 * Coroutine body that shows the no-device state on the blood sugar device screen after a search:
 * the status icon and text change, the loading dots are hidden, and then the connect attempt count
 * decides between a reconnect button and the no-device layout. The activity's connectAttempts is
 * both read and advanced here, so each run counts as one attempt until maxConnectAttempts is
 * reached. Unlike the other bodies, invoke returns what invokeSuspend returns, which is the
 * binding.
 */
package app.coroutine;

import android.view.View;
import com.ralterix.android.health.R;
import kotlin.ResultKt;
import static com.bumptech.glide.c.D;
import static com.bumptech.glide.c.j0;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.databinding.ActivityBloodSugarDeviceBinding;
import com.ralterix.android.health.ui.activity.BloodSugarDeviceActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.allen.library.helper.ShapeBuilder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BloodSugarDeviceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BloodSugarDeviceActivity activity;

   public BloodSugarDeviceSuspend(BloodSugarDeviceActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BloodSugarDeviceSuspend(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BloodSugarDeviceSuspend) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      BloodSugarDeviceActivity activity = this.activity;
      ActivityBloodSugarDeviceBinding binding = activity.mDataBinding;
      if (binding != null) {
         binding.ivDeviceStatus.setImageResource(R.drawable.ic_device_none);
         binding.tvDeviceStatus.setText("暂无可用设备");
         LinearLayout loadingDot = binding.llLoadingDot;
         D(loadingDot, "llLoadingDot");
         loadingDot.setVisibility(View.GONE);
         ShapeTextView connectButton = binding.stvBsDeviceConnect;
         ShapeLinearLayout noDeviceLayout = binding.llBsNoDevice;
         // Once the count reaches the limit the button is hidden and the no-device panel shown.
         // With a limit of 3, runs at counts 0, 1 and 2 offer a reconnect and raise the count to
         // 3, and the fourth run shows the panel.
         if (activity.connectAttempts >= activity.maxConnectAttempts) {
            D(connectButton, "stvBsDeviceConnect");
            connectButton.setVisibility(View.GONE);
            D(noDeviceLayout, "llBsNoDevice");
            noDeviceLayout.setVisibility(View.VISIBLE);
         } else {
            connectButton.setText("重新连接");
            ShapeBuilder shapeBuilder = connectButton.getShapeBuilder();
            if (shapeBuilder != null) {
               // The colour goes into the builder, and into then applies the builder to the
               // button; each step is skipped when there is no builder.
               shapeBuilder.setShapeSolidColor(Color.parseColor("#15BABC"));
            }

            shapeBuilder = connectButton.getShapeBuilder();
            if (shapeBuilder != null) {
               shapeBuilder.into(connectButton);
            }

            // Re-enabled and made visible so the button can be tapped again.
            connectButton.setEnabled(true);
            D(connectButton, "stvBsDeviceConnect");
            connectButton.setVisibility(View.VISIBLE);
            D(noDeviceLayout, "llBsNoDevice");
            noDeviceLayout.setVisibility(View.GONE);
            // The count grows only on this branch, so it stops at the limit rather than climbing
            // past it.
            activity.connectAttempts = activity.connectAttempts + 1;
         }
         // Returns the binding rather than Unit; invoke passes this value on to its caller.
         return binding;
      } else {
         j0("mDataBinding");
         throw null;
      }
   }
}
