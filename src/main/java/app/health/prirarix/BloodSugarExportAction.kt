/*
 * Decides what an export tap or a filter tap does on the blood sugar record screen, using a target
 * index fixed at construction. Index 2 runs a chain of checks on the fragment's state: whether
 * there are records, whether a time filter is chosen, VIP status, an export switch from the app
 * data source, and guest status. The chain ends in an export, a tip, or a move to the login or VIP
 * benefits page. Any other index returns a new filter popup whose listener writes changes back
 * into the same fragment.
 */
package app.health.prirarix

import app.dialog.BloodSugarFilterPopup
import com.ralterix.android.health.ui.fragment.BloodSugarRecordFragment
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import android.content.Intent
import app.dialog2.showFragmentTipWithType

/**
 * 导出操作处理器
 * 处理导出按钮的点击事件，或创建筛选弹窗
 */
internal class BloodSugarExportAction(
    private val fragment: BloodSugarRecordFragment,
    private val targetIndex: Int
) : () -> Any {

    override fun invoke() : Any {
        // Any index other than 2 builds and returns the popup, and fragment.anchorLayout!! throws
        // if the anchor is null.
        when (targetIndex) {
            2-> {
                // 处理导出按钮点击逻辑
                 if (fragment.mAdapter.data.isEmpty()) {
                    showFragmentTipWithType(fragment, "当前没有可导出的记录！",)
                } else if (fragment.selectedIndex == -1) {
                    showFragmentTipWithType(fragment, "请选择要导出的筛选时间")
                } else {
                    // A null from isVip() counts as not VIP, so the flow falls through to the
                    // export switch check.
                    if ((fragment.userDataStore as UserDataStoreImpl).isVip() ?: false) {
                        BloodSugarRecordFragment.exportRecords(fragment)
                    } else {
                        // Only a switch value of exactly 1 lets a non-VIP user export; a null
                        // becomes -1 and is refused like any other value.
                        val hasLogin = ((fragment.appDataSource as AppDataSourceImpl).exportSwitch() ?: -1) == 1
                        if (hasLogin) {
                            BloodSugarRecordFragment.exportRecords(fragment)
                        } else {
                            // 检查用户是否已登录
                            val isLogin = (fragment.userDataStore as UserDataStoreImpl).isGuest() == false
                            // isLogin is true only when isGuest() returns false, so a null result
                            // is treated as a guest and leads to the login page.
                            if (!isLogin) {
                                // 未登录，跳转到登录页面
                                fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
                            } else {
                                // 已登录但不是VIP，跳转到VIP权益页面
                                fragment.startActivity(Intent(fragment.activity, VipBenefitsActivity::class.java))
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // 显示筛选对话框
               return BloodSugarFilterPopup(
                        fragment.requireContext(),
                        fragment.anchorLayout!!,
                        fragment.selectedIndex,
                        fragment.statusList,
                        fragment.selectedType,
                        listener = BloodSugarFilterChangeListener(fragment)

                        ).apply {
                    setOnDismissListener(DismissAction(fragment,1))
                }
            }
        }
    }

}
