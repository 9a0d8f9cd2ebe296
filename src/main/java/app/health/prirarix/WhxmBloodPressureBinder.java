/*
 * Fills the blood pressure card from one record: level marker, advice text, status name, systolic
 * and diastolic readings, and their colors. Calling invoke builds a fresh copy through create with
 * the same fragment and record and runs its body at once. The body first hides all six level
 * markers and then shows the one that matches the status, so a marker from an earlier bind never
 * stays lit. Colors come from the fragment's getStatusColor and getStatusSecondaryColor by status
 * code. The exception is a reading inside its normal range, which takes the status 1 colors. Both
 * the binding and the record must be non-null.
 */
package app.health.prirarix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentWhxmBloodPressureBinding;
import com.ralterix.android.health.ui.fragment.WhxmBloodPressureFragment;
import com.ralterix.android.repository.network.api.model.BloodPressureBean;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WhxmBloodPressureBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhxmBloodPressureFragment fragment;
    /**
     * The record to show; it is read through its getters with no null check, so it must be set.
     */
    public final BloodPressureBean bean;

    public WhxmBloodPressureBinder(WhxmBloodPressureFragment fragment, BloodPressureBean bean, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        WhxmBloodPressureBinder binder = (WhxmBloodPressureBinder) create(coroutineScope, continuation);
        binder.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The object argument is ignored, and the copy reuses this instance's fragment and record.
     */
    @Override
    public Continuation create(Object object, Continuation continuation) {
        return new WhxmBloodPressureBinder(fragment, bean, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WhxmBloodPressureFragment fragment = this.fragment;

        FragmentWhxmBloodPressureBinding binding = fragment.mDataBinding;
        // A null binding ends the body with a throw before any view changes.
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }

        //region 初始化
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
        //endregion

        BloodPressureBean model = this.bean;
        // The status code drives three things in turn: the visible marker, the advice text and,
        // through the fragment, every status color.
        int statusCode = model.getStatus();
        ImageView v;
        // Status 0 to 5 picks marker 1 to 6 to set VISIBLE. Any other status leaves all six as the INVISIBLE pass
        // left them.
        switch (statusCode) {
            case 0: {
                v = mustBloodPressureLevel1Any;
                c.D(v, "mustBloodPressureLevel1Any");
                v.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                v = mustBloodPressureLevel2Any;
                c.D(v, "mustBloodPressureLevel2Any");
                v.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                v = mustBloodPressureLevel3Any;
                c.D(v, "mustBloodPressureLevel3Any");
                v.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                v = mustBloodPressureLevel4Any;
                c.D(v, "mustBloodPressureLevel4Any");
                v.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                v = mustBloodPressureLevel5Any;
                c.D(v, "mustBloodPressureLevel5Any");
                v.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                v = mustBloodPressureLevel6Any;
                c.D(v, "mustBloodPressureLevel6Any");
                v.setVisibility(View.VISIBLE);
                break;
            }
            default:
        }
        // Status 0 gets the low-pressure advice and 1 the good-status advice. Codes 2 to 5 share
        // the high-pressure advice, and any other code gets a generic line asking to see a doctor
        // if the data is accurate.
        switch (model.getStatus()) {
            case 0: {
                // The binding is read from the fragment again here, so each branch repeats its own
                // null check.
                FragmentWhxmBloodPressureBinding binding2 = fragment.mDataBinding;
                if (binding2 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                binding2.tvAdvice.setText("您的血压较低，若有不适，请及时就医");
                break;
            }
            case 1: {
                FragmentWhxmBloodPressureBinding binding2 = fragment.mDataBinding;
                if (binding2 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                binding2.tvAdvice.setText("您今日的血压状况很好，尽量保持哦");
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5: {
                FragmentWhxmBloodPressureBinding binding2 = fragment.mDataBinding;
                if (binding2 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                binding2.tvAdvice.setText("您的血压偏高，若有不适，请及时就医");
                break;
            }
            default: {
                FragmentWhxmBloodPressureBinding binding2 = fragment.mDataBinding;
                if (binding2 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                binding2.tvAdvice.setText("若数据准确,请及时就医");
                break;
            }
        }

        // A missing status name shows the same placeholder that the reset coroutine writes.
        String str = model.getStatus_name();
        TextView statusNameView = binding.tvStatusName;
        statusNameView.setText(str == null ? "未知" : str);

        statusNameView.setTextColor(WhxmBloodPressureFragment.getStatusColor(fragment, model.getStatus()));
        // Missing readings show "--", matching the reset placeholders; a present reading is shown
        // as stored text, without parsing.
        String sbp = model.getSbp_num();
        TextView sbpView = binding.tvSbpValue;
        sbpView.setText(sbp == null ? "--" : sbp);
        String dfb = model.getDbp_num();
        TextView dbpView = binding.tvDbpValue;
        dbpView.setText(dfb == null ? "--" : dfb);


        // Background and advice text take the primary and secondary colors of the record's own
        // status, even when a reading below is judged normal.
        int backgroundColorInt = WhxmBloodPressureFragment.getStatusColor(fragment, model.getStatus());
        binding.statusBackground.setBackgroundColor(backgroundColorInt);

        int adviceColorInt = WhxmBloodPressureFragment.getStatusSecondaryColor(fragment, model.getStatus());
        binding.tvAdvice.setTextColor(adviceColorInt);

        String sbp2 = model.getSbp_num();

        // A null systolic reading skips this color step, so its value view keeps the color left by
        // an earlier bind or reset; a non-numeric reading makes parseInt throw.
        if (sbp2 != null) {
            int sbpValue = Integer.parseInt(sbp2);
            boolean isSbpNormal = false;
            // Systolic counts as normal only from 90 up to but not including 120: 118 gets the
            // status 1 colors, while 120 or 89 get the record's status colors.
            if (90 <= sbpValue) {
                isSbpNormal = sbpValue < 120;
            }
            if (isSbpNormal) {
                // Both the value and its label switch to the status 1 pair, so a normal reading
                // looks the same whatever the overall status is.
                sbpView.setTextColor(WhxmBloodPressureFragment.getStatusColor(fragment, 1));
                binding.tvSbpLabel.setTextColor(WhxmBloodPressureFragment.getStatusSecondaryColor(fragment, 1));
            } else {
                sbpView.setTextColor(WhxmBloodPressureFragment.getStatusColor(fragment, model.getStatus()));
                binding.tvSbpLabel.setTextColor(WhxmBloodPressureFragment.getStatusSecondaryColor(fragment, model.getStatus()));
            }
        }
        String dbpValue = model.getDbp_num();
        if (dbpValue != null) {
            int dfbValue = Integer.parseInt(dbpValue);
            boolean isDfbNormal = false;
            // Diastolic follows the same rule over 60 up to but not including 80, so 79 is normal
            // and 80 is not.
            if (60 <= dfbValue) {
                isDfbNormal = dfbValue < 80;
            }
            if (isDfbNormal) {
                dbpView.setTextColor(WhxmBloodPressureFragment.getStatusColor(fragment, 1));
                binding.tvDbpLabel.setTextColor(WhxmBloodPressureFragment.getStatusSecondaryColor(fragment, 1));
            } else {
                dbpView.setTextColor(WhxmBloodPressureFragment.getStatusColor(fragment, model.getStatus()));
                binding.tvDbpLabel.setTextColor(WhxmBloodPressureFragment.getStatusSecondaryColor(fragment, model.getStatus()));
            }
        }


        return Unit.INSTANCE;
    }
}
