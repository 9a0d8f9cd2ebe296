/*
 * Robolectric tests for the travel memo list, its add and edit screen, the knowledge grid spacing
 * and the medicine type wheel. Fragments are hosted in a bare FragmentActivity and committed
 * synchronously. Memos are written and read through TraveMemoViewModel's static methods, so data
 * saved before a fragment exists is visible to it. Started activities are only recorded, so tests
 * read the recorded intent, check its target and extras, and build the next screen from it when
 * they need to drive that screen.
 */
package com.ralterix.android.health

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.health.bean.TravelMemoBean
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity
import com.ralterix.android.health.ui.activity.TravelMemoAddActivity
import com.ralterix.android.health.views.wheelview.WheelView
import com.ralterix.android.health.tools.Screens
import android.widget.TextView
import com.ralterix.android.health.ui.activity.TravelMemoQueryActivity
import com.ralterix.android.health.ui.fragment.KnowledgeTypeListFragment
import com.ralterix.android.health.ui.fragment.TravelMemoFragment
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import com.ralterix.android.health.views.decoration.DefaultDecoration
import divider.GridMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DispatchListsTest {
    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment before returning, and the idle then runs whatever the
        // fragment posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Saves the memo before any fragment exists so the list finds it on its first load; the
     * content is always "c".
     */
    private fun memo(title: String) = TravelMemoBean(title = title, content = "c").also { TraveMemoViewModel.saveMemo(it) }

    private fun rows(fragment: TravelMemoFragment): RecyclerView {
        // The list is measured and laid out by hand at 1080 by 1920 so its row views exist; each
        // call lays it out again, so rows reflect the current data.
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_memo)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    @Test
    fun deleteAllAsksFirstThenClearsTheMemos() {
        memo("护照"); memo("充电器")
        val fragment = TravelMemoFragment()
        host(fragment)
        fragment.requireView().findViewById<View>(R.id.tv_memo_delete_all).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Two memos still exist while the dialog is open, so deletion waits for confirmation.
        assertEquals(2, TraveMemoViewModel.queryMemos()!!.size)
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TraveMemoViewModel.queryMemos()!!.isEmpty())
        // With no memos left, the empty layout is visible.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.layout_empty).visibility)
    }

    @Test
    fun rowOpensEditsAndDeletesItsMemo() {
        memo("雨伞")
        val fragment = TravelMemoFragment()
        val activity = host(fragment)
        // Row 0 holds the only memo.
        val row = rows(fragment).getChildAt(0)
        row.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(TravelMemoQueryActivity::class.java.name, open.component!!.className)
        // The whole memo bean travels in the key_data serializable extra.
        assertEquals("雨伞", (open.getSerializableExtra("key_data") as TravelMemoBean).title)
        row.findViewById<View>(R.id.ll_memo_edit).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(TravelMemoAddActivity::class.java.name, edit.component!!.className)
        // page_type 1 marks edit mode; add mode is 0, as the next test checks.
        assertEquals(1, edit.getIntExtra("page_type", 0))
        // Deleting from the row needs no confirmation click here; one idle is enough to empty the
        // store.
        row.findViewById<View>(R.id.ll_memo_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TraveMemoViewModel.queryMemos()!!.isEmpty())
    }

    @Test
    fun addScreenSavesThenEditsTheMemoShownInTheList() {
        val fragment = TravelMemoFragment()
        val activity = host(fragment)
        fragment.requireView().findViewById<View>(R.id.ll_memo_add).performClick()
        val addIntent = shadowOf(activity).nextStartedActivity
        // A default of -1 tells a missing extra apart from add mode 0.
        assertEquals(0, addIntent.getIntExtra("page_type", -1))
        val add = Robolectric.buildActivity(TravelMemoAddActivity::class.java, addIntent).setup().get()
        assertEquals("新增备忘录", add.mDataBinding.tvTitle.text.toString())
        // Saving with an empty title shows the title prompt, and with a title but no content it
        // shows the content prompt; neither saves anything.
        add.mDataBinding.tvMemoSave.performClick()
        assertTrue(Screens.dialogTexts().contains("请输入标题"))
        add.mDataBinding.etTitle.setText("登机牌")
        add.mDataBinding.tvMemoSave.performClick()
        assertTrue(Screens.dialogTexts().contains("请输入内容"))
        // queryMemos returns null, not an empty list, while nothing has been saved.
        assertEquals(null, TraveMemoViewModel.queryMemos())
        add.mDataBinding.etDesc.setText("打印两份")
        add.mDataBinding.tvMemoSave.performClick()
        // A complete save finishes the add screen and stores exactly one memo.
        assertTrue(add.isFinishing)
        assertEquals(listOf("登机牌"), TraveMemoViewModel.queryMemos()!!.map { it.title })
        // The list is laid out again after the save, and its first row must show the new title.
        val row = rows(fragment).getChildAt(0)
        assertTrue(Screens.texts(row).contains("登机牌"))
        row.findViewById<View>(R.id.ll_memo_edit).performClick()
        // The edit screen is built from the intent recorded by the row's edit button and opens
        // with both fields filled in.
        val edit = Robolectric.buildActivity(TravelMemoAddActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("编辑备忘录", edit.mDataBinding.tvTitle.text.toString())
        assertEquals("登机牌", edit.mDataBinding.etTitle.text.toString())
        assertEquals("打印两份", edit.mDataBinding.etDesc.text.toString())
        edit.mDataBinding.etTitle.setText("护照")
        edit.mDataBinding.tvMemoSave.performClick()
        // Editing replaces the memo instead of adding one: only the title changes and the content
        // stays.
        assertEquals(listOf("护照" to "打印两份"), TraveMemoViewModel.queryMemos()!!.map { it.title to it.content })
        val rv = rows(fragment)
        // The list still holds one row after the edit, and that row shows the new title.
        assertEquals(1, rv.adapter!!.itemCount)
        assertTrue(Screens.texts(rv.getChildAt(0)).contains("护照"))
    }

    @Test
    fun knowledgeGridSpacesCardsByItsDimension() {
        val fragment = KnowledgeTypeListFragment()
        host(fragment)
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_knowledge)
        // The first decoration must be the app's DefaultDecoration in grid mode, with a size equal
        // to the knowledge_grid_divider dimension in pixels.
        val decoration = rv.getItemDecorationAt(0) as DefaultDecoration
        assertEquals(GridMode.GRID, decoration.orientation)
        assertEquals(fragment.resources.getDimensionPixelSize(R.dimen.knowledge_grid_divider), decoration.size)
    }

    @Test
    fun medicineTypeWheelConfirmShowsTheChosenType() {
        val activity = Robolectric.buildActivity(AddMedicineRecordActivity::class.java).setup().get()
        val typeText = activity.findViewById<TextView>(R.id.medicineTypeText)
        typeText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Choosing index 2 and confirming writes that entry's label to the field, stores 2 as the
        // activity's type index and closes the dialog.
        dialog.findViewById<WheelView>(R.id.wheelView).setCurrentIndex(2)
        dialog.findViewById<View>(R.id.btnOk).performClick()
        assertEquals("吸入", typeText.text.toString())
        assertEquals(2, activity.typeIndex)
        assertTrue(!dialog.isShowing)
    }
}
