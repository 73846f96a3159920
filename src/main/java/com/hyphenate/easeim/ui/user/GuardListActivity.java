/*
 * Hosts a two-tab pager of guard lists with a back button that finishes the activity. Two
 * GuardListFragment instances, built with indexes 0 and 1, are shown through HomeFragmentAdapter,
 * and TabLayoutMediator labels each tab from listTitle by position.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayoutMediator;
import com.hyphenate.easeim.adapter.HomeFragmentAdapter;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databinding.ActivityGuardListBinding;
import com.hyphenate.easeim.ui.home.GuardListFragment;

import java.util.ArrayList;

public class GuardListActivity  extends BaseMiActivity<ActivityGuardListBinding> {

    private ArrayList<String> listTitle;
    private ArrayList<BaseMiFragment> listFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(v -> finish());

        listTitle = new ArrayList<>();
        listTitle.add("我的守护者");
        listTitle.add("我守护的人");
        listFragment = new ArrayList<>();
        // The order here must match listTitle: tab 0 shows the fragment built with 0 under the
        // first title, and tab 1 shows the one built with 1 under the second.
        listFragment.add(GuardListFragment.getInstance(0));
        listFragment.add(GuardListFragment.getInstance(1));
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(mContext, listTitle, listFragment);
        binding.viewPager.setAdapter(adapter);
        // attach() needs the pager adapter already set, or the mediator throws; it then creates
        // one tab per page.
        new TabLayoutMediator(binding.tlTablayout, binding.viewPager,
                (tab, position) -> tab.setText(listTitle.get(position))
        ).attach();
    }

    @Override
    protected void initData() {
        super.initData();
    }

}
