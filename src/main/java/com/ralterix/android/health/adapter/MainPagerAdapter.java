/*
 * Provides ViewPager2 with two fragment pages: HealthyBoardFragment at position 0 and
 * KnowledgeFragment at position 1. Because getItemCount returns 2, those are the only positions
 * the pager requests. Any other position throws an IllegalAccessException that createFragment does
 * not declare.
 */
package com.ralterix.android.health.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralterix.android.health.ui.fragment.HealthyBoardFragment;
import com.ralterix.android.health.ui.fragment.KnowledgeFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                return new HealthyBoardFragment();
            }
            case 1: {
                return new KnowledgeFragment();
            }
            default:
                // sneakyThrow never returns. Its RuntimeException return type only lets this line
                // be written as a throw, which satisfies the compiler's need for a return value.
                throw sneakyThrow(new IllegalAccessException("should not be reached."));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing checks it and the given exception
        // propagates unchanged.
        throw (T) thrown;
    }

}
