/*
 * Click handler that opens one of eight knowledge articles from a topic list. The index fixed at
 * construction selects a helper. Each helper gets the fragment's context and passes
 * RecordLauncher.start the constant 0, a text asset path under knowledge/, and a title string. The
 * View argument is passed along but never read.
 */
package app.health.prirarix;

import android.content.Context;
import android.view.View;

import com.ralterix.android.health.ui.fragment.Knowledge3Fragment;

import launchers.RecordLauncher;

public final class Knowledge3TopicClickListener implements View.OnClickListener {

    /**
     * Values 0 to 6 map to the listed cases. 7 and any other value, negative ones included, reach
     * the default branch and open the risk article.
     */
    public final int index;
    public final Knowledge3Fragment fragment;

    public Knowledge3TopicClickListener(Knowledge3Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                openBloodPressure(fragment, v);
                break;
            case 1:
                openBloodSugar(fragment, v);
                break;
            case 2:
                openHighBloodQuestion(fragment, v);
                break;
            case 3:
                openHighBloodPrevention(fragment, v);
                break;
            case 4:
                openHighBloodManagement(fragment, v);
                break;
            case 5:
                openHighBloodFacts(fragment, v);
                break;
            case 6:
                openHighBloodPregnancy(fragment, v);
                break;
            default:
                openHighBloodRisk(fragment, v);
                break;

        }

    }

    private static void openBloodPressure(Knowledge3Fragment owner, View it) {
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click that arrives after detach fails here, before the launcher is reached.
        Context requireContext = owner.requireContext();
        // Each helper pairs its path and title by hand, so changing one without the other puts the
        // wrong title over an article.
        RecordLauncher.start(requireContext, 0, "knowledge/blood_pressure.txt", "什么是血压？");
    }

    private final void openBloodSugar(Knowledge3Fragment owner, View it) {
        Context requireContext = owner.requireContext();
        RecordLauncher.start(requireContext, 0, "knowledge/blood_sugar.txt", "什么是血糖？");
    }

    private final void openHighBloodQuestion(Knowledge3Fragment owner, View it) {
        Context requireContext = owner.requireContext();
        RecordLauncher.start(requireContext, 0, "knowledge/highblood_question.txt", "高血压会引起什么问题？");
    }

    private final void openHighBloodPrevention(Knowledge3Fragment owner, View it) {
        Context requireContext = owner.requireContext();
        RecordLauncher.start(requireContext, 0, "knowledge/highblood_how.txt", "如何预防高血压？");
    }

    private final void openHighBloodManagement(Knowledge3Fragment owner, View it) {
        Context requireContext = owner.requireContext();
        RecordLauncher.start(requireContext, 0, "knowledge/highblood_mrg.txt", "如何管理高血压？");
    }

    private final void openHighBloodFacts(Knowledge3Fragment owner, View it) {
        Context requireContext = owner.requireContext();
        RecordLauncher.start(requireContext, 0, "knowledge/highblood_bugs.txt", "关于高血压的几个惊人问题？");
    }

    private final void openHighBloodPregnancy(Knowledge3Fragment owner, View it) {
        Context requireContext = owner.requireContext();
        RecordLauncher.start(requireContext, 0, "knowledge/highblood_baby.txt", "孕前孕中高血压怎么办？");
    }

    /**
     * Reached through the default branch, so this helper also covers every index outside 0 to 6.
     */
    private final void openHighBloodRisk(Knowledge3Fragment owner, View it) {
        Context requireContext = owner.requireContext();
        RecordLauncher.start(requireContext, 0, "knowledge/highblood_danger.txt", "哪些原因会增加高血压的风险？");
    }


}
