package com.ralterix.android.health.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** Pager of the health board: the three page fragments in the order of {@code fragments}. */
public final class HealthyBoardPagerAdapter extends FragmentStateAdapter {

    public final HealthyBoardFragment board;

    public HealthyBoardPagerAdapter(HealthyBoardFragment board) {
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
