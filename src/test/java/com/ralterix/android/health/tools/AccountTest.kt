/*
 * Walks account flows from the Mine screen under Robolectric, with AppServer started once before
 * the class and stopped after it. The flows are agreement-gated one-tap login, logout, account
 * write-off, the VIP purchase screen, feedback validation, legal pages and saving the contact
 * image. What the app now holds is read back through BloodPressureStatusStore2 from Koin (isGuest,
 * isVip, userInfoFlow). Screens opens activities, follows started intents and idles until
 * conditions hold. loginFromMine is shared by three tests and leaves a logged-in user whose
 * nickname starts with 用户.
 */
package com.ralterix.android.health.tools

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.CheckBox
import app.store.BloodPressureStatusStore2
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.SimpleBrowserActivity
import com.ralterix.android.health.ui.activity.AboutUsActivity
import com.ralterix.android.health.ui.activity.ContactServiceActivity
import com.ralterix.android.health.ui.activity.FeedBackActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.MineActivity
import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.activity.WriteOffActivity
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * All tests in the class talk to the same running server between up and down.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { AppServer.start(AppServer.DEFAULT_PORT) }
        @AfterClass @JvmStatic fun down() { AppServer.stop() }
    }

    /**
     * Looked up through Koin's global context on every access instead of being cached.
     */
    private val store get() = GlobalContext.get().get<BloodPressureStatusStore2>()
    /**
     * The current user, taken blocking as the first value of the store's flow. Callers use !!
     * wherever a user must exist.
     */
    private fun user(): UserInfoResponse? = runBlocking { store.userInfoFlow().first() }

    /**
     * All ClickableSpan links in a text. The cast throws if the text is a plain String with no
     * spans.
     */
    private fun links(text: CharSequence) = (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java)

    /**
     * A minimal main-frame GET with a gesture and no headers, used to hand a URL straight to a
     * WebViewClient.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Clicks tv_sure in the latest dialog, the confirm button of the logout and write-off prompts.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()

    /** Mine -> login screen; the agreement box gates the one-tap login; Mine then shows the user. */
    private fun loginFromMine(): MineActivity {
        val mine = Screens.open(MineActivity::class.java)
        mine.mDataBinding.llInfo.performClick()
        val login = Screens.follow() as LoginActivity
        val button = login.findViewById<View>(R.id.btnLogin)
        button.performClick()
        Screens.idle()
        // The first tap, with the box unchecked, must not log in: isGuest stays true or null.
        assertTrue(store.isGuest() != false)
        login.findViewById<CheckBox>(R.id.agreeCheckBox).isChecked = true
        button.performClick()
        assertTrue(Screens.idleUntil { store.isGuest() == false })
        // The nickname changes only after the login result reaches Mine, so the check waits for
        // it.
        assertTrue(Screens.idleUntil { mine.mDataBinding.tvNickname.text.startsWith("用户") })
        return mine
    }

    @Test
    fun loginFromGuestShowsUserAndLogoutReturnsToGuest() {
        val mine = loginFromMine()
        val name = mine.mDataBinding.tvNickname.text.toString()
        // A fresh login is not VIP, so neither VIP marker is shown.
        assertFalse(mine.mDataBinding.vipBadge.isShown || mine.mDataBinding.vipTag.isShown)
        assertEquals(name, user()!!.nickname)
        mine.mDataBinding.tvAccountSetting.performClick()
        val setting = Screens.follow() as SettingActivity
        setting.mDataBinding.tvExit.performClick()
        confirmDialog()
        // Confirming logout returns the store to guest and closes settings. Mine then offers 立即登录
        // again.
        assertTrue(Screens.idleUntil { store.isGuest() == true && setting.isFinishing })
        assertTrue(Screens.idleUntil { mine.mDataBinding.tvNickname.text.toString() == "立即登录" })
    }

    @Test
    fun writeOffDeletesAccountAndLeavesNewGuest() {
        loginFromMine()
        val before = user()!!.user_id
        val screen = Screens.open(WriteOffActivity::class.java)
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        confirmDialog()
        assertTrue(Screens.idleUntil { store.isGuest() == true && screen.isFinishing })
        // Write-off leaves a guest whose user_id differs from the deleted account's.
        assertNotEquals(before, user()!!.user_id)
    }

    @Test
    fun purchaseEndsUnpaidWithVipOff() {
        val mine = loginFromMine()
        mine.mDataBinding.btnVip.performClick()
        val vip = Screens.follow() as VipBenefitsActivity
        // Plans come from the server, so the test waits for the adapter before clicking.
        assertTrue(Screens.idleUntil { vip.adapter.data.isNotEmpty() })
        val b = vip.mDataBinding
        b.rvBenefits.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Clicking the third benefits row sets selectedPayType to 1.
        assertEquals(1, vip.selectedPayType)
        b.secondPayLayout.performClick()
        // zip pairs the checkbox's two links, in order, with the expected titles and URL paths.
        // Each link opens SimpleBrowserActivity.
        for ((span, page) in links(b.agreementCheck.text).zip(listOf("会员服务协议" to "/agreement/member", "会员及续费协议" to "/agreement/renewal"))) {
            span.onClick(b.agreementCheck)
            val browser = Screens.follow() as SimpleBrowserActivity
            assertEquals(page.first, browser.title)
            assertTrue(browser.intent.getStringExtra("url")!!.contains(page.second))
        }
        b.firstPayLayout.performClick()
        b.btnConfirm.performClick()
        Screens.idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // Confirming with the agreement unchecked shows a prompt whose fl_content holds exactly
        // one child, the agreement text.
        assertEquals("the agreement text sits in the prompt's content frame", 1, ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.fl_content).childCount)
        ShadowDialog.getLatestDialog().dismiss()
        b.agreementCheck.isChecked = true
        b.btnConfirm.performClick()
        assertTrue(Screens.idleUntil { Screens.dialogTexts().any { it.contains("支付") } })
        // Checking the agreement lets the pay flow reach a dialog mentioning 支付, but it ends
        // unpaid: neither the store nor the server's user is VIP.
        assertFalse(store.isVip() == true)
        assertFalse(user()!!.is_vip)
    }

    @Test
    fun feedbackNeedsBothFieldsThenSends() {
        val mine = Screens.open(MineActivity::class.java)
        mine.mDataBinding.tvFeedBack.performClick()
        val form = Screens.follow() as FeedBackActivity
        val submit = form.findViewById<View>(R.id.rl_submit)
        submit.performClick()
        // Validation goes in order: empty content is reported first, then the missing phone
        // number.
        assertTrue(Screens.dialogTexts().contains("请描述您所遇到的问题"))
        form.findViewById<android.widget.EditText>(R.id.et_content).setText("血压数据无法同步")
        submit.performClick()
        assertTrue(Screens.dialogTexts().contains("请输入您的手机号码"))
        form.findViewById<android.widget.EditText>(R.id.et_contact).setText("13800000000")
        submit.performClick()
        assertTrue(Screens.idleUntil { Screens.dialogTexts().contains("提交成功，感谢您的反馈") })
        // The form finishes within 3 s of the success message.
        assertTrue(Screens.idleUntil(3000) { form.isFinishing })
    }

    @Test
    fun legalPagesOpenFromAboutAndLoginAgreement() {
        val mine = Screens.open(MineActivity::class.java)
        mine.mDataBinding.tvAboutUs.performClick()
        val about = Screens.follow() as AboutUsActivity
        val pages = mapOf(R.id.tvUserAgreement to "用户协议", R.id.tvPrivacyPolicy to "隐私协议",
            R.id.tvPersonalInfo to "个人信息收集清单", R.id.tvThirdPartyShare to "第三方信息共享清单")
        for ((id, title) in pages) {
            about.findViewById<View>(id).performClick()
            val page = Screens.follow() as SimpleBrowserActivity
            assertEquals(title, page.title)
            // Every page URL points at the local server on 127.0.0.1.
            assertTrue(page.intent.getStringExtra("url")!!.startsWith("http://127.0.0.1:"))
            assertTrue("a malformed intent link is ignored", shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, link("intent://open/#Intent;package;end")))
        }
        mine.mDataBinding.llInfo.performClick()
        val box = (Screens.follow() as LoginActivity).findViewById<CheckBox>(R.id.agreeCheckBox)
        val spans = links(box.text)
        // The login agreement text has exactly two links, the user agreement first and the privacy
        // policy second.
        assertEquals(2, spans.size)
        for ((span, page) in spans.zip(listOf("用户协议" to "/agreement/service", "隐私政策" to "/agreement/policy"))) {
            span.onClick(box)
            val browser = Screens.follow() as SimpleBrowserActivity
            assertEquals(page.first, browser.title)
            assertTrue(browser.intent.getStringExtra("url")!!.contains(page.second))
        }
    }

    @Test
    fun contactImageLongPressSavesIt() {
        val mine = Screens.open(MineActivity::class.java)
        mine.mDataBinding.tvContactService.performClick()
        val contact = Screens.follow() as ContactServiceActivity
        // A long press on the contact image saves it and reports 数据保存成功.
        contact.findViewById<View>(R.id.iv_033f).performLongClick()
        assertTrue(Screens.idleUntil { Screens.dialogTexts().contains("数据保存成功") })
    }
}
