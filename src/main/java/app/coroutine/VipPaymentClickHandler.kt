/*
 * Handles clicks on the VIP benefits screen, with the mode fixed at construction. Modes 0 and 2
 * select the first payment option and modes 1 and 3 the second. Each records payChannel on the
 * activity, updates the checkboxes and backgrounds, and refreshes the agreement label. Any other
 * mode acts as the pay button: without agreement consent it shows a prompt dialog with agreement
 * text. With consent it starts VipPaymentJob in the view model's scope, passing the activity's tip
 * text and chosen channel.
 */
package app.coroutine

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.callback.BluetoothStatusCallback
import app.util.time.AgreementSpanInfo
import app.util.time.DialogHelper
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.ActivityVipBenefitsBinding
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.veiwmodel.VipBenefitsViewModel
import com.luck.picture.lib.utils.ToastUtils
import kotlinx.coroutines.launch
import ui.span.Spans

class VipPaymentClickHandler(
    private val activity: VipBenefitsActivity,
    private val binding: ActivityVipBenefitsBinding,
    private val mode: Int
) : (View) -> Unit {

    // Handler for the pay button
    constructor(binding: ActivityVipBenefitsBinding, activity: VipBenefitsActivity) : this(activity, binding, 4)

    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        when (mode) {
            0, 2 -> {
                // payChannel "1" is read later by the pay branch to choose the plain agreement
                // prompt.
                activity.payChannel = "1"
                val binding = this.binding
                binding.firstPayCheck.isChecked = true
                binding.secondPayCheck.isChecked = false
                binding.firstPayLayout.setBackgroundResource(R.drawable.tag_vip_bg_sel)
                binding.secondPayLayout.setBackgroundResource(R.drawable.tag_vip_bg_unsel)
                activity.mDataBinding.agreementCheck.text = activity.getViewModel().agreementText(activity)
            }
            1, 3 -> {
                activity.payChannel = "2"
                val binding = this.binding
                binding.firstPayCheck.isChecked = false
                binding.secondPayCheck.isChecked = true
                // selectedPayType 0 shows the standard agreement and 1 the renewal agreement; any
                // other value leaves the label as it was.
                val str = activity.selectedPayType
                if (str != 0) {
                    if (str == 1) {
                        activity.mDataBinding.agreementCheck.text = activity.getViewModel().renewalAgreementText(activity)
                    }
                } else {
                    activity.mDataBinding.agreementCheck.text = activity.getViewModel().agreementText(activity)
                }
                binding.firstPayLayout.setBackgroundResource(R.drawable.tag_vip_bg_unsel)
                binding.secondPayLayout.setBackgroundResource(R.drawable.tag_vip_bg_sel)
            }
            else -> {
                if (!this.binding.agreementCheck.isChecked) {
                    val defaultFlag = VipBenefitsActivity.DEFAULT_FLAG
                    // LinkMovementMethod lets clickable spans in the prompt text react to taps.
                    val textView = TextView(activity).apply {
                        movementMethod = LinkMovementMethod.getInstance()
                        setTextSize(14f)
                        setTextColor(activity.getColor(R.color.gray))
                    }
                    // With neither option checked no channel has been picked, so only a toast is
                    // shown and no dialog opens.
                    if (!this.binding.firstPayCheck.isChecked && !this.binding.secondPayCheck.isChecked) {
                        ToastUtils.showToast(activity, "请先选择一种支付方式")
                    } else {
                        if (activity.payChannel == "1") {
                            textView.text = activity.getViewModel().agreementPromptText(activity)
                        } else {
                            // For channel "2" the prompt follows selectedPayType. 0 uses the plain
                            // prompt and 1 builds links to both the member service and renewal
                            // agreements. Any other value leaves the new TextView's text empty.
                            val str = activity.selectedPayType
                            if (str != 0) {
                                if (str == 1) {
                                    val agreementSpanInfoArr = arrayOfNulls<Any>(1)
                                    val agreementSpanInfoArr2 = arrayOfNulls<Any>(1)
                                    val viewModel: VipBenefitsViewModel = activity.getViewModel()
                                    val spannable = SpannableStringBuilder()
                                    spannable.append("请您阅读并同意")
                                    val i = activity.getColor(R.color.colorWhite)
                                    val str2 = viewModel.memberServiceAgreementLink
                                    val memberServiceAgreement = "《会员服务协议》"
                                    // Each bracketed title is wrapped with a one-element
                                    // AgreementSpanInfo array holding its link, white color and
                                    // plain title. The pieces are appended after the lead-in
                                    // sentence asking the user to read and agree.
                                    agreementSpanInfoArr2[0] = AgreementSpanInfo(str2, i, "会员服务协议")
                                    spannable.append(Spans.wrap(memberServiceAgreement, agreementSpanInfoArr2))
                                    val i2 = activity.getColor(R.color.colorWhite)
                                    val str3 = viewModel.renewalAgreementLink
                                    val memberRenewalAgreement = "《会员及续费协议》"
                                    agreementSpanInfoArr[0] = AgreementSpanInfo(str3, i2, "会员及续费协议")
                                    spannable.append(Spans.wrap(memberRenewalAgreement, agreementSpanInfoArr))
                                    textView.text = SpannedString(spannable)
                                }
                            } else {
                                textView.text = activity.getViewModel().agreementPromptText(activity)
                            }
                        }
                        // The dialog shows the prepared text with a refuse label, and
                        // BluetoothStatusCallback is built from the binding and 13 to handle the
                        // user's choice.
                        DialogHelper.showBluetoothPromptDialog(activity, "拒绝", BluetoothStatusCallback(this.binding, 13), textView)
                    }
                } else {
                    // tipText and payChannel are read at click time, so the job sees the channel
                    // set by the most recent click in modes 0 to 3.
                    val tipText = activity.tipText
                    val payChannel = activity.payChannel
                    val viewModel2: VipBenefitsViewModel = activity.getViewModel()
                    viewModel2.viewModelScope.launch(block = VipPaymentJob(activity, tipText, payChannel))
                }
            }
        }
    }
}
