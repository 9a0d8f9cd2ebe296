/*
 * Handles clicks in the memo editor. Save checks the trimmed inputs, fills either the memo being
 * edited or a new one, saves it, tells listeners to refresh, and closes.
 */
package app.coroutine

import android.view.View
import app.dialog2.TipDialogKt
import com.ralterix.android.health.bean.TravelMemoBean
import com.ralterix.android.health.event.RefreshMemoEvent
import com.ralterix.android.health.ui.activity.TravelMemoAddActivity
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import org.greenrobot.eventbus.EventBus

/** Memo editor clicks: 0 back, 1 save (title and content required; edits keep the memo's id). */
class TravelMemoClickListener(private val activity: TravelMemoAddActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 0) {
            activity.finish()
            return
        }
        // Null text becomes empty and is trimmed, so a whitespace-only title counts as empty.
        val title = activity.mDataBinding.etTitle.text?.toString().orEmpty().trim()
        val content = activity.mDataBinding.etDesc.text?.toString().orEmpty().trim()
        // The title is checked first, so when both fields are empty only the title tip appears.
        when {
            title.isEmpty() -> TipDialogKt.showTipWithDefaults(activity, "请输入标题", 0L, null, 14)
            content.isEmpty() -> TipDialogKt.showTipWithDefaults(activity, "请输入内容", 0L, null, 14)
            else -> {
                // Page type 1 edits the activity's memo. Any other page type, or a null memo,
                // starts a new TravelMemoBean.
                val memo = (if (activity.pageType == 1) activity.memo else null) ?: TravelMemoBean()
                memo.title = title
                memo.content = content
                TraveMemoViewModel.saveMemo(memo)
                // The refresh event lets the memo list reload after the save.
                EventBus.getDefault().post(RefreshMemoEvent())
                activity.finish()
            }
        }
    }
}
