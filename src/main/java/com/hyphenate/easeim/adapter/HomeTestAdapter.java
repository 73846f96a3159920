/*
 * Feeds a ViewPager2 from a caller-built list of fragments. Each page position maps to the
 * fragment at the same index, and the page count is that list's size.
 */
package com.hyphenate.easeim.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databean.TypeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页页面的viewpager2的adapter
 */
public class HomeTestAdapter extends FragmentStateAdapter {
    private ArrayList<TypeListBean.SourceListBean> listTitle;
    private List<BaseMiFragment> listFragment;

    public HomeTestAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<TypeListBean.SourceListBean> listTitle, List<BaseMiFragment> listFragment) {
        super(fragmentActivity);
        this.listTitle = listTitle;
        this.listFragment = listFragment;
    }

    @NonNull
    @Override
    public BaseMiFragment createFragment(int position) {
        // Hands back the caller's existing instance instead of building a new one. Position must
        // be below listFragment.size(), or get throws IndexOutOfBoundsException.
        return listFragment.get(position);
    }

    @Override
    public int getItemCount() {
        return listFragment.size();
    }
}
