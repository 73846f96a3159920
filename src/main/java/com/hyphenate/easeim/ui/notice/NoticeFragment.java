/*
 * Hosts three tabs in a ViewPager2: private letters, notices and the user's group list. Titles and
 * fragments are kept in two lists matched by index, so a new tab needs an entry at the same
 * position in both. TabLayoutMediator labels each tab from listTitle and, once attached, keeps the
 * tab strip and the pager in step.
 */
package com.hyphenate.easeim.ui.notice;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.HomeFragmentAdapter;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databinding.FrgamentNoticeBinding;

import java.util.ArrayList;

/**
 * 消息
 */
public class NoticeFragment extends BaseMiFragment<FrgamentNoticeBinding> {

    private ArrayList<String> listTitle;
    private ArrayList<BaseMiFragment> listFragment;

    @Override
    public void initView() {

        TabLayout tlTablayout = findViewById(R.id.tl_tablayout);
        ViewPager2 viewPager2 = findViewById(R.id.home_frament_pager);
        listTitle = new ArrayList<>();
        listTitle.add("私信");
        listTitle.add("通知");
        listTitle.add("我的群聊");
        listFragment = new ArrayList<>();

        listFragment.add(new PrivateLetterFragment());
        listFragment.add(new NoticeListFragment());
        listFragment.add(new MyGroupListFragment());
        viewPager2.setAdapter(new HomeFragmentAdapter(mContext, listTitle, listFragment));
        new TabLayoutMediator(tlTablayout, viewPager2, (tab, position) ->
                tab.setText(listTitle.get(position))
        ).attach();
    }
}
