/*
 * Serves TravelMemoFragment by caseIndex. 0 asks in a two-line dialog whether to clear all memos,
 * with FragmentCallback(fragment, 21) as its callback. 1 opens TravelMemoAddActivity with
 * page_type 0 and null key_data. Any other value takes the argument as the memo list, switches the
 * list, empty view and delete-all button, and passes the list to the adapter.
 */
package app.health.prirarix

import ads.AdLoader
import android.content.Intent
import android.view.View
import callbacks.FragmentCallback
import com.ralterix.android.health.ui.activity.TravelMemoAddActivity
import com.ralterix.android.health.ui.fragment.TravelMemoFragment
import app.util.time.DialogHelper
import java.io.Serializable

/** Click handlers and the memo list update of [TravelMemoFragment]. **/
internal class TravelMemoClickHandler(private val fragment: TravelMemoFragment, private val caseIndex: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when(caseIndex) {
      // Cases 0 and 1 cast the argument to View, so a non-View value throws ClassCastException.
      0 -> onClick(p1 as View)
      1 -> onClick(p1 as View)
      else -> {
        val data = p1 as List<*>?
        val binding = fragment.mDataBinding
        val tvMemoDeleteAll = binding.tvMemoDeleteAll
        val layoutEmpty = binding.layoutEmpty
        val rcvMemoList = binding.rcvMemoList
        if (data != null && data.isNotEmpty()) {
          rcvMemoList.visibility = View.VISIBLE
          layoutEmpty.visibility = View.GONE
          tvMemoDeleteAll.visibility = View.VISIBLE
        } else {
          rcvMemoList.visibility = View.GONE
          layoutEmpty.visibility = View.VISIBLE
          tvMemoDeleteAll.visibility = View.GONE
          // 没有数据时展示广告
          val container = binding.flAdContainer
          // An ad is loaded only into an empty or hidden container, so repeated empty updates do
          // not reload an ad that is already shown.
          if (container.childCount <= 0 || container.visibility == View.GONE) {
            container.visibility = View.VISIBLE
            val activity = fragment.requireActivity()
            AdLoader.loadAd(activity, container)
          }
        }
        fragment.memoAdapter?.setListData(data!!)
      }
    }
  }

  fun onClick(v: View) {
    when(caseIndex) {
      0 -> {
        val context = fragment.requireContext()
        DialogHelper.showTwoLineDialog(context, "温馨提示", "是否清空所有备忘内容", FragmentCallback(fragment, 21))
      }
      else -> {
        // 新增备忘内容
        val context = fragment.requireActivity()
        val intent = Intent(context, TravelMemoAddActivity::class.java)
        intent.putExtra("page_type", 0)
        // The explicit null Serializable selects the Serializable overload of putExtra.
        intent.putExtra("key_data", null as Serializable?)
        context.startActivity(intent)
      }
    }
  }
}
