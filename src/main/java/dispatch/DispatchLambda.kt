/*
 * Runs one of many unrelated callback bodies, chosen by the `caseId` fixed at construction, and
 * casts the captured `target` (and, in some cases, the argument `p1`) to the concrete type that
 * case expects. A caller builds an instance from an object and a case number, then hands it
 * wherever a one-argument function returning Unit is wanted. The cases close screens, react to a
 * loaded splash ad, colour ad buttons, configure Koin startup, dismiss dialogs, open add-record
 * screens, start a data export and hide views. Every id without its own branch falls through to
 * the `else` body. A `target` of any other type makes the cast throw.
 */
package dispatch

import ad.AdLoadedEvent
import ad.AdSdkHolder
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.BluetoothStatusCallback
import com.ralterix.android.ad.core.splash.HotSplashAdLauncherActivity
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.health.App
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentBloodPressureSugarBinding
import com.ralterix.android.health.databinding.FragmentFreeBloodPressureBinding
import com.ralterix.android.health.databinding.FragmentFreeBloodSugarBinding
import com.ralterix.android.health.databinding.FragmentKsBloodSugarBinding
import com.ralterix.android.health.databinding.FragmentNewBloodPressureBinding
import com.ralterix.android.health.dialog.TimeSelectDialog
import com.ralterix.android.health.dialog.VipBenefitsDialog
import com.ralterix.android.health.ui.MainActivity
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureSugarTypeActivity
import com.ralterix.android.health.ui.activity.ClockActivity
import com.ralterix.android.health.ui.activity.DiscoverDetailActivity
import com.ralterix.android.health.ui.activity.GlowStickActivity
import com.ralterix.android.health.ui.activity.GlucometerActivity
import com.ralterix.android.health.ui.activity.KnowledgeActivity
import com.ralterix.android.health.ui.activity.KnowledgeDetailActivity
import com.ralterix.android.health.ui.activity.KnowledgeDetailActivity2
import com.ralterix.android.health.ui.activity.TravelMemoQueryActivity
import com.ralterix.android.health.ui.activity.WriteOffActivity
import com.ralterix.android.health.ui.fragment.CSHomeFragment
import com.ralterix.android.health.ui.fragment.DataExportFragment
import com.ralterix.android.health.ui.fragment.HealthyBoardFragment
import com.ralterix.android.health.views.decoration.DefaultDecoration
import di.AppModules
import app.util.time.DialogHelper
import divider.GridMode
import app.health.prirarix.DataExportLoader
import app.health.prirarix.DataExportStatusLoader
import log.Logger
import org.koin.core.logger.Level
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import launchers.RecordLauncher
import textspan.SpanBuilder
import splash.SplashAdListener
import org.koin.core.KoinApplication
import com.allen.library.data.AttributeSetData
import util.ViewUtils as ColorUtils
import util.CoroutineUtils
import util.ResourceUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/**
 * Lambda that dispatches to different callback bodies based on a `caseId`,
 * each body working on the captured `target`.
 */
class DispatchLambda(
    val target: Any?,
    val caseId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Only cases 1 to 6 and 28 read `p1`. Every other case ignores the argument and acts on
     * `target` alone, so callers may pass anything for those ids.
     */
    override fun invoke(p1: Any?) {
        // The branches are not in numeric order, and the ids have gaps. There is no branch for 13
        // or 14, so those ids, like any negative id or any id above 28, reach `else`.
        when (caseId) {
            // ---- Flag a write failure ----
            0 -> (target as FaultTracker).hasErrors = true

            // ---- Activity.finish() on view click ----
            10 -> (target as BloodPressureSugarTypeActivity).finish()
            // Cases 10 to 20 each close the activity they captured. Ids 13 and 14 do not finish
            // anything, because they fall through to the `else` branch.
            11 -> (target as ClockActivity).finish()
            12 -> (target as DiscoverDetailActivity).finish()
            15 -> (target as GlowStickActivity).finish()
            16 -> (target as GlucometerActivity).finish()
            17 -> (target as KnowledgeActivity).finish()
            18 -> (target as KnowledgeDetailActivity).finish()
            19 -> (target as KnowledgeDetailActivity2).finish()
            20 -> (target as TravelMemoQueryActivity).finish()

            // ---- Ad loaded callbacks ----
            1 -> {
                // HotSplashAdLauncherActivity
                val ad = p1 as AdLoadedEvent
                val ctx = target as HotSplashAdLauncherActivity
                // The activity keeps the loaded event only through a weak reference, so code that
                // reads `adReference` later must cope with it having been cleared.
                ctx.adReference = WeakReference(ad)
                // The event is wrapped in a `SplashAdListener` and posted to the splash manager's
                // `loadedAdState`, after the reference has been stored on the activity.
                AdSdkHolder.splashAdManager().loadedAdState.post(SplashAdListener(ad))
                Logger.log("CJAdSdk.AdLoad.Splash", "hot splash ad onAdLoaded")
            }
            2 -> {
                // SplashAdLauncherActivity
                val ad = p1 as AdLoadedEvent
                // This mirrors case 1 for the cold-start splash activity. The only difference is
                // that it logs before storing and posting rather than after.
                Logger.log("CJAdSdk.AdLoad.Splash", "splash ad loaded ")
                val ctx = target as SplashAdLauncherActivity
                ctx.adReference = WeakReference(ad)
                AdSdkHolder.splashAdManager().loadedAdState.post(SplashAdListener(ad))
            }

            // ---- Custom button style ----
            3 -> {
                val ad = target as FeedBean
                val shapeData = p1 as AttributeSetData
                // A colour is applied only when `parseColor` returns non-null. If `buttonColor`
                // cannot be parsed, `solidColor` keeps its existing value, and the stroke colour
                // is still handled on its own below.
                ColorUtils.parseColor(ad.buttonColor)?.let {
                    shapeData.solidColor = it
                }
                ColorUtils.parseColor(ad.buttonBorderColor)?.let {
                    shapeData.strokeColor = it
                }
            }
            4 -> {
                // This is the same colouring as case 3, but it reads the button colours from an
                // `InsertBean` instead of a `FeedBean`.
                val ad = target as InsertBean
                val shapeData = p1 as AttributeSetData
                ColorUtils.parseColor(ad.buttonColor)?.let {
                    shapeData.solidColor = it
                }
                ColorUtils.parseColor(ad.buttonBorderColor)?.let {
                    shapeData.strokeColor = it
                }
            }

            // ---- Koin startup: Android context, properties and app modules ----
            5 -> {
                val koinApplication = p1 as KoinApplication
                val app = target as App
                // Sets logging at INFO, registers the `App` as the Android context, loads the
                // three property files from assets in the listed order, and then registers
                // `appModule`.
                koinApplication.androidLogger(Level.INFO)
                koinApplication.androidContext(app)
                koinApplication.androidFileProperties("ad.properties")
                koinApplication.androidFileProperties("project.properties")
                koinApplication.androidFileProperties("host.properties")
                koinApplication.modules(AppModules.appModule)
            }

            // ---- Span click action ----
            6 -> (p1 as SpanBuilder).clickAction = target as Function0<*>

            // ---- Dialog dismiss ----
            7 -> (target as TimeSelectDialog).dismissAllowingStateLoss()
            // Unlike case 7, which calls `dismissAllowingStateLoss`, this dialog is closed with a
            // plain `dismiss`.
            8 -> (target as VipBenefitsDialog).dismiss()

            // ---- MainActivity: open the add-record screen for the selected record type ----
            9 -> {
                // The record type is read from `CSHomeFragment` when `HealthyBoardFragment`'s
                // `pageId` is 4, and from `HealthyBoardFragment` otherwise. For example, a
                // `pageId` of 4 with `CSHomeFragment.recordType` equal to 1 opens
                // `AddBloodSugarRecordActivity`. Any type other than 0, 1 or 2 opens nothing.
                when (if (HealthyBoardFragment.Companion.pageId == 4) CSHomeFragment.recordType else HealthyBoardFragment.recordType) {
                    0 -> {
                        val activity = target as MainActivity
                        activity.startActivity(Intent(activity, AddBloodPressureRecordActivity::class.java))
                    }
                    1 -> {
                        val activity = target as MainActivity
                        activity.startActivity(Intent(activity, AddBloodSugarRecordActivity::class.java))
                    }
                    2 -> {
                        val activity = target as MainActivity
                        activity.startActivity(Intent(activity, AddBloodOxygenRecordActivity::class.java))
                    }
                }
            }

            // ---- WriteOffActivity ----
            21 -> {
                val activity = target as WriteOffActivity
                // Shows the optional-text dialog for this activity, passing null as the second
                // argument and a `BluetoothStatusCallback` bound to the same activity.
                DialogHelper.showOptionalTextDialog(activity, null, BluetoothStatusCallback(activity, 14), 6)
            }

            // ---- Blood pressure/sugar: VIP container ----
            22 -> {
                val binding = target as FragmentBloodPressureSugarBinding
                // Setting the container to `GONE` removes it from layout as well as hiding it, so
                // neighbouring views take up its space.
                binding.llBloodPressureSugarVipContainer.visibility = View.GONE
            }

            // ---- CSHomeFragment: open the add-record screen for the selected record type ----
            23 -> when (if (CSHomeFragment.Companion.pageId == 4) CSHomeFragment.recordType else HealthyBoardFragment.recordType) {
                // Case 23 repeats case 9 from the fragment side, but it tests `CSHomeFragment`'s
                // own `pageId`. The intent is built from the fragment's host activity and started
                // through the fragment.
                0 -> {
                    val fh = target as CSHomeFragment
                    fh.startActivity(Intent(fh.activity, AddBloodPressureRecordActivity::class.java))
                }
                1 -> {
                    val fh = target as CSHomeFragment
                    fh.startActivity(Intent(fh.activity, AddBloodSugarRecordActivity::class.java))
                }
                2 -> {
                    val fh = target as CSHomeFragment
                    fh.startActivity(Intent(fh.activity, AddBloodOxygenRecordActivity::class.java))
                }
            }

            // ---- DataExportFragment: export depending on the selected tab ----
            24 -> {
                val fragment = target as DataExportFragment
                // The first tab (position 0) produces a blood sugar dialog fed by
                // `DataExportStatusLoader`. Any other tab produces a blood pressure dialog fed by
                // `DataExportLoader`. Each loader's result is computed first and then passed to
                // its dialog.
                if (fragment.mDataBinding.tabLayout.selectedTabPosition == 0) {
                    DialogHelper.showBloodSugarDialog(
                        fragment.requireContext(),
                        CoroutineUtils.runBlocking(DataExportStatusLoader(fragment, null))
                    )
                } else {
                    DialogHelper.showBloodPressureDialog(
                        fragment.requireContext(),
                        CoroutineUtils.runBlocking(DataExportLoader(fragment, null))
                    )
                }
            }

            // ---- Free blood pressure: hide tip ----
            25 -> (target as FragmentFreeBloodPressureBinding).tipLayout.setVisibility(8)

            // ---- Free blood sugar: hide tip ----
            26 -> (target as FragmentFreeBloodSugarBinding).tipLayout.setVisibility(8)

            // ---- Blood sugar: reset the date unless it already shows the default date ----
            27 -> {
                val binding = target as FragmentKsBloodSugarBinding
                val dateStr = binding.tvDate.text
                // The selector is reset only when the shown date text differs from
                // `RecordLauncher.todayDate()`. When the text already equals that date, nothing
                // happens.
                if (dateStr != RecordLauncher.todayDate()) {
                    binding.dateSelector.reset()
                }
            }

            // ---- Grid divider for the RecyclerView ----
            28 -> {
                val decoration = p1 as DefaultDecoration
                val recyclerView = target as RecyclerView
                // The divider size is the dimension resource converted to pixels. It is applied
                // without the boolean option, and then the decoration is switched to grid layout.
                val density = ResourceUtils.dimensionPixelSize(R.dimen.knowledge_grid_divider, recyclerView)
                decoration.setDivider(density, false)
                decoration.orientation = GridMode.GRID
            }

            // ---- New blood pressure: VIP overlay (also every unlisted case) ----
            else -> {
                // This branch handles every `caseId` not listed above, including 13, 14 and
                // out-of-range ids. All of them cast `target` to `FragmentNewBloodPressureBinding`
                // and hide its VIP overlay.
                val binding = target as FragmentNewBloodPressureBinding
                binding.mustVipAny.visibility = View.GONE
            }
        }
    }
}
