/*
 * Resets the blood-sugar fragment's views to a no-reading state when run as a coroutine: fixed
 * placeholder texts, no level icon shown, and every color taken from the fragment's status color
 * helpers with status 2. create copies the fragment into a new instance for a fresh continuation,
 * invoke runs create and then invokeSuspend, and invokeSuspend does all view work in one step
 * without suspending. When the fragment's binding is null, the method never returns normally.
 */
package app.health.prirarix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentWhxmBloodSugarBinding;
import com.ralterix.android.health.ui.fragment.WhxmBloodSugarFragment;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class BloodSugarDefaultUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhxmBloodSugarFragment fragment;

    public BloodSugarDefaultUpdater(WhxmBloodSugarFragment whxmBloodSugarFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = whxmBloodSugarFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BloodSugarDefaultUpdater(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast to CoroutineScope; create ignores it, and invokeSuspend
        // always receives Unit.
        return ((BloodSugarDefaultUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure; otherwise the value is unused.
        ResultKt.throwOnFailure(obj);
        WhxmBloodSugarFragment whxmBloodSugarFragment = this.fragment;
        FragmentWhxmBloodSugarBinding fragmentWhxmBloodSugarBinding = whxmBloodSugarFragment.binding;
        if (fragmentWhxmBloodSugarBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Same name text that BloodSugarStatusUpdater shows when status_name is null, so both
        // paths show one placeholder.
        fragmentWhxmBloodSugarBinding.statusNameText.setText("未知");
        fragmentWhxmBloodSugarBinding.statusDescText.setText("今天还未记录血糖状态");
        // Same "--" that BloodSugarStatusUpdater uses when mmol_num is null.
        fragmentWhxmBloodSugarBinding.mmolValueText.setText("--");
        // All three icons are set INVISIBLE and none VISIBLE, so no level icon is singled out.
        ImageView imageView = fragmentWhxmBloodSugarBinding.mustBloodSugarLevel1Any;
        c.D(imageView, "mustBloodSugarLevel1Any");
        imageView.setVisibility(View.INVISIBLE);
        ImageView imageView2 = fragmentWhxmBloodSugarBinding.mustBloodSugarLevel2Any;
        c.D(imageView2, "mustBloodSugarLevel2Any");
        imageView2.setVisibility(View.INVISIBLE);
        ImageView imageView3 = fragmentWhxmBloodSugarBinding.mustBloodSugarLevel3Any;
        c.D(imageView3, "mustBloodSugarLevel3Any");
        imageView3.setVisibility(View.INVISIBLE);
        // Status 2 is the code BloodSugarStatusUpdater pairs with the level 2 icon, so this state
        // takes that level's background, name, value and label colors.
        fragmentWhxmBloodSugarBinding.statusBackgroundView.setBackgroundColor(WhxmBloodSugarFragment.getStatusColor(whxmBloodSugarFragment, 2));
        fragmentWhxmBloodSugarBinding.statusNameText.setTextColor(WhxmBloodSugarFragment.getStatusColor(whxmBloodSugarFragment, 2));
        fragmentWhxmBloodSugarBinding.statusDescText.setTextColor(WhxmBloodSugarFragment.getStatusDescColor(whxmBloodSugarFragment, 2));
        fragmentWhxmBloodSugarBinding.mmolValueText.setTextColor(WhxmBloodSugarFragment.getStatusColor(whxmBloodSugarFragment, 2));
        fragmentWhxmBloodSugarBinding.statusLabelText.setTextColor(WhxmBloodSugarFragment.getStatusDescColor(whxmBloodSugarFragment, 2));
        // Nothing here suspends, so the result is returned directly.
        return Unit.INSTANCE;
    }
}
