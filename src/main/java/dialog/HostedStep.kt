/*
 * One start-up dialog per kind: kind 0 asks for privacy consent, and any other kind offers VIP
 * once consent has been given. Neither dialog can be cancelled, so the chain moves on only through
 * a button.
 */
package dialog

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.health.R

class HostedStep(private val host: DialogHost, private val activity: Activity, private val kind: Int) : DialogStep {
    override fun shouldShow() = when (kind) {
        0 -> !AdLocalCache.isPrivacyAgree
        else -> AdLocalCache.isPrivacyAgree && !AdLocalCache.vipDialogShowed
    }

    override fun show(chain: DialogChain) {
        // On a finishing activity nothing is shown and proceed is never called, so the chain
        // stops.
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity).setCancelable(false)
        if (kind == 0) {
            // Agreeing stores consent and proceeds; refusing closes the activity without
            // proceeding.
            builder.setTitle(R.string.start_privacy_title)
                .setMessage(R.string.start_privacy_message)
                .setPositiveButton(R.string.start_privacy_agree) { _, _ ->
                    AdLocalCache.isPrivacyAgree = true
                    chain.proceed()
                }
                .setNegativeButton(R.string.start_privacy_refuse) { _, _ -> activity.finish() }
        } else {
            // Set as soon as the dialog is built, so shouldShow for this kind turns false before
            // any choice is made.
            AdLocalCache.vipDialogShowed = true
            builder.setTitle(R.string.start_vip_title)
                .setMessage(R.string.start_vip_message)
                .setPositiveButton(R.string.start_vip_open) { _, _ ->
                    activity.startActivity(Intent().setClassName(activity, VIP_SCREEN))
                    chain.proceed()
                }
                .setNegativeButton(R.string.start_vip_later) { _, _ -> chain.proceed() }
        }
        builder.show()
    }

    private companion object {
        const val VIP_SCREEN = "com.ralterix.android.health.ui.activity.VipBenefitsActivity"
    }
}
