/*
 * Puts the blood pressure card back to its empty state. Calling invoke builds a fresh copy through
 * create with the same fragment and runs its body at once. The body writes placeholder texts,
 * hides all six level markers, and paints the background, texts and labels with the status 1
 * colors from the fragment. The record binder gives these same colors to a reading inside its
 * normal range, and its fallbacks for missing fields match these placeholders.
 */
package app.health.prirarix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentWhxmBloodPressureBinding;
import com.ralterix.android.health.ui.fragment.WhxmBloodPressureFragment;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WhxmBloodPressureReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhxmBloodPressureFragment fragment;

    public WhxmBloodPressureReset(WhxmBloodPressureFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        WhxmBloodPressureReset reset = (WhxmBloodPressureReset) create(coroutineScope, continuation);
        reset.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The object argument is ignored; only the fragment is carried into the copy.
     */
    @Override
    public Continuation create(Object object, Continuation continuation) {
        return new WhxmBloodPressureReset(fragment, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WhxmBloodPressureFragment fragment = this.fragment;
        FragmentWhxmBloodPressureBinding binding = fragment.mDataBinding;
        // A null binding throws before any text or color is changed.
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView setBloodPressureBeanView = binding.tvStatusName;
        // The status name gets the same placeholder the binder falls back to when a name is
        // missing.
        setBloodPressureBeanView.setText("未知");
        TextView setBloodPressureBeanView2 = binding.tvAdvice;
        // The advice text says no blood pressure status has been recorded today; the binder later
        // replaces it with status-based advice.
        setBloodPressureBeanView2.setText("今天还未记录血压状态");
        TextView setBloodPressureBeanView3 = binding.tvSbpValue;
        // Both readings show "--", which is also the binder's fallback for a missing value.
        setBloodPressureBeanView3.setText("--");
        TextView setBloodPressureBeanView4 = binding.tvDbpValue;
        setBloodPressureBeanView4.setText("--");
        // This is the same INVISIBLE pass over all six markers as when a record is bound, but no marker
        // gets VISIBLE afterwards.
        ImageView mustBloodPressureLevel1Any = binding.mustBloodPressureLevel1Any;
        c.D(mustBloodPressureLevel1Any, "mustBloodPressureLevel1Any");
        mustBloodPressureLevel1Any.setVisibility(View.INVISIBLE);
        ImageView mustBloodPressureLevel2Any = binding.mustBloodPressureLevel2Any;
        c.D(mustBloodPressureLevel2Any, "mustBloodPressureLevel2Any");
        mustBloodPressureLevel2Any.setVisibility(View.INVISIBLE);
        ImageView mustBloodPressureLevel3Any = binding.mustBloodPressureLevel3Any;
        c.D(mustBloodPressureLevel3Any, "mustBloodPressureLevel3Any");
        mustBloodPressureLevel3Any.setVisibility(View.INVISIBLE);
        ImageView mustBloodPressureLevel4Any = binding.mustBloodPressureLevel4Any;
        c.D(mustBloodPressureLevel4Any, "mustBloodPressureLevel4Any");
        mustBloodPressureLevel4Any.setVisibility(View.INVISIBLE);
        ImageView mustBloodPressureLevel5Any = binding.mustBloodPressureLevel5Any;
        c.D(mustBloodPressureLevel5Any, "mustBloodPressureLevel5Any");
        mustBloodPressureLevel5Any.setVisibility(View.INVISIBLE);
        ImageView mustBloodPressureLevel6Any = binding.mustBloodPressureLevel6Any;
        c.D(mustBloodPressureLevel6Any, "mustBloodPressureLevel6Any");
        mustBloodPressureLevel6Any.setVisibility(View.INVISIBLE);

        // The empty card uses the status 1 colors, the same pair the binder gives a normal
        // reading.
        int backgroundColorInt = WhxmBloodPressureFragment.getStatusColor(fragment, 1);
        binding.statusBackground.setBackgroundColor(backgroundColorInt);


        setBloodPressureBeanView.setTextColor(WhxmBloodPressureFragment.getStatusColor(fragment, 1));
        setBloodPressureBeanView2.setTextColor(WhxmBloodPressureFragment.getStatusSecondaryColor(fragment, 1));
        // Value and label colors are set here because the binder skips them when a reading is
        // null, so after a reset they stay in the status 1 colors until a numeric reading arrives.
        setBloodPressureBeanView3.setTextColor(WhxmBloodPressureFragment.getStatusColor(fragment, 1));
        binding.tvSbpLabel.setTextColor(WhxmBloodPressureFragment.getStatusSecondaryColor(fragment, 1));
        setBloodPressureBeanView4.setTextColor(WhxmBloodPressureFragment.getStatusColor(fragment, 1));
        binding.tvDbpLabel.setTextColor(WhxmBloodPressureFragment.getStatusSecondaryColor(fragment, 1));

        return Unit.INSTANCE;
    }
}
