/*
 * Shows one blood-sugar reading on the fragment's views when run as a coroutine. The status code
 * picks one of three level icons and a description text, and it also feeds the fragment's status
 * color helpers for the background and every text. Null name or value fields fall back to
 * placeholder texts. create copies the fragment and bean into a new instance, invoke runs create
 * then invokeSuspend, and all work happens in one step. A null binding means the method never
 * returns normally.
 */
package app.health.prirarix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentWhxmBloodSugarBinding;
import com.ralterix.android.health.ui.fragment.WhxmBloodSugarFragment;
import com.ralterix.android.repository.network.api.model.BloodSugarBean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class BloodSugarStatusUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * getStatus is called again for each branch and color below, so every choice rests on it
     * returning the same value each time.
     */
    public final BloodSugarBean bean;
    public final WhxmBloodSugarFragment fragment;

    public BloodSugarStatusUpdater(WhxmBloodSugarFragment fragment, BloodSugarBean bloodSugarBean, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.bean = bloodSugarBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BloodSugarStatusUpdater(this.fragment, this.bean, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BloodSugarStatusUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WhxmBloodSugarFragment whxmBloodSugarFragment = this.fragment;
        FragmentWhxmBloodSugarBinding fragmentWhxmBloodSugarBinding = whxmBloodSugarFragment.binding;
        if (fragmentWhxmBloodSugarBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // All three level icons are set INVISIBLE before the status is checked, so only the branch
        // below decides which single icon is set VISIBLE.
        ImageView imageView = fragmentWhxmBloodSugarBinding.mustBloodSugarLevel1Any;
        c.D(imageView, "mustBloodSugarLevel1Any");
        imageView.setVisibility(View.INVISIBLE);
        ImageView imageView2 = fragmentWhxmBloodSugarBinding.mustBloodSugarLevel2Any;
        c.D(imageView2, "mustBloodSugarLevel2Any");
        imageView2.setVisibility(View.INVISIBLE);
        ImageView imageView3 = fragmentWhxmBloodSugarBinding.mustBloodSugarLevel3Any;
        c.D(imageView3, "mustBloodSugarLevel3Any");
        imageView3.setVisibility(View.INVISIBLE);
        BloodSugarBean bloodSugarBean = this.bean;
        // 0 and 1 mean low, 2 normal, anything else high
        int status = bloodSugarBean.getStatus();
        // Any value other than 0, 1 or 2 lands in the level 3 branch, including negatives. For
        // example, status 1 shows the level 1 icon, and status 5 or -1 shows the level 3 icon.
        if (status == 0 || status == 1) {
            c.D(imageView, "mustBloodSugarLevel1Any");
            imageView.setVisibility(View.VISIBLE);
        } else if (status != 2) {
            c.D(imageView3, "mustBloodSugarLevel3Any");
            imageView3.setVisibility(View.VISIBLE);
        } else {
            c.D(imageView2, "mustBloodSugarLevel2Any");
            imageView2.setVisibility(View.VISIBLE);
        }
        TextView textView2 = fragmentWhxmBloodSugarBinding.statusDescText;
        // This second check uses the same conditions as the first, so it sets the same icon
        // VISIBLE again; it also picks the description text that goes with that level.
        int status2 = bloodSugarBean.getStatus();
        if (status2 == 0 || status2 == 1) {
            c.D(imageView, "mustBloodSugarLevel1Any");
            imageView.setVisibility(View.VISIBLE);
            textView2.setText("血糖水平较低，请补充含糖食物并及时检测！");
        } else if (status2 != 2) {
            c.D(imageView3, "mustBloodSugarLevel3Any");
            imageView3.setVisibility(View.VISIBLE);
            textView2.setText("血糖水平较高，请遵医嘱进行管理！");
        } else {
            c.D(imageView2, "mustBloodSugarLevel2Any");
            imageView2.setVisibility(View.VISIBLE);
            textView2.setText("血糖水平正常，请继续保持健康的生活方式！");
        }
        // The description color comes from the raw status, not from the branch, so codes 0 and 1
        // may get different colors even though they share an icon and text.
        textView2.setTextColor(WhxmBloodSugarFragment.getStatusDescColor(whxmBloodSugarFragment, bloodSugarBean.getStatus()));
        String status_name2 = bloodSugarBean.getStatus_name();
        // A missing name shows the same placeholder that BloodSugarDefaultUpdater sets.
        if (status_name2 == null) {
            status_name2 = "未知";
        }
        TextView textView = fragmentWhxmBloodSugarBinding.statusNameText;
        textView.setText(status_name2);
        textView.setTextColor(WhxmBloodSugarFragment.getStatusColor(whxmBloodSugarFragment, bloodSugarBean.getStatus()));
        String mmol_num = bloodSugarBean.getMmol_num();
        // A missing value shows "--", matching the no-reading state.
        if (mmol_num == null) {
            mmol_num = "--";
        }
        TextView textView4 = fragmentWhxmBloodSugarBinding.mmolValueText;
        textView4.setText(mmol_num);
        textView4.setTextColor(WhxmBloodSugarFragment.getStatusColor(whxmBloodSugarFragment, bloodSugarBean.getStatus()));
        TextView textView3 = fragmentWhxmBloodSugarBinding.statusLabelText;
        int statusDescColor2 = WhxmBloodSugarFragment.getStatusDescColor(whxmBloodSugarFragment, bloodSugarBean.getStatus());
        textView3.setTextColor(statusDescColor2);
        // The background takes the same status color as the name and value texts.
        fragmentWhxmBloodSugarBinding.statusBackgroundView.setBackgroundColor(WhxmBloodSugarFragment.getStatusColor(whxmBloodSugarFragment, bloodSugarBean.getStatus()));
        return Unit.INSTANCE;
    }
}
