/*
 * Feeds a ViewPager2 with a list of BaseMiFragment pages that the caller builds in advance.
 */
package com.hyphenate.easeim.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hyphenate.easeim.base.BaseMiFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends FragmentStateAdapter {

    private ArrayList<String> listTitle;
    private List<BaseMiFragment> listFragment;

    public HomeFragmentAdapter(FragmentActivity fragmentActivity, ArrayList<String> listTitle, List<BaseMiFragment> listFragment) {
        super(fragmentActivity);
        this.listTitle = listTitle;
        this.listFragment = listFragment;
    }

    @NonNull
    @Override
    public BaseMiFragment createFragment(int position) {
        // Returns the prebuilt instance at the position instead of creating one, so the order of
        // pages is the order of listFragment.
        return listFragment.get(position);
    }

    @Override
    public int getItemCount() {
        // The page count is the size of listFragment, so an empty list gives no pages.
        return listFragment.size();
    }
}
