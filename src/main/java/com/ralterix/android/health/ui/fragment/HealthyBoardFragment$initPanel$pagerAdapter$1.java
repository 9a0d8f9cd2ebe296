package com.ralterix.android.health.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** Pager of the health board: the three page fragments in the order of {@code fragments}. */
public final class HealthyBoardFragment$initPanel$pagerAdapter$1 extends FragmentStateAdapter {

    public final HealthyBoardFragment board;

    public HealthyBoardFragment$initPanel$pagerAdapter$1(HealthyBoardFragment board) {
        super(board);
        this.board = board;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) board.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return board.fragments.size();
    }
}
