/*
 * Builds the home screen: two tabbed pages in a ViewPager2, a pulsing greeting button that opens
 * HomeGroupActivity, and a kinds icon that only the first tab shows. listTitle and listFragment
 * are filled in matching order, so index i gives both a tab's label and its page.
 * TabLayoutMediator reads titles by that position. The greeting animation starts in initView and
 * is cancelled in onDestroyView.
 */
package com.hyphenate.easeim.ui.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.HomeFragmentAdapter;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databinding.FrgamentHomeBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomeFragment extends BaseMiFragment<FrgamentHomeBinding> {

    private ArrayList<BaseMiFragment> listFragment;
    private ArrayList<String> listTitle;
    /**
     * Kept as a field so that onDestroyView can cancel the endless animation.
     */
    private AnimatorSet animatorSet;

    @Override
    public void initView() {

        TabLayout tabLayout = findViewById(R.id.tl_tablayout); //R.id.tl_tablayout为tabLayout的id
        ViewPager2 viewPager = findViewById(R.id.home_frament_pager); //R.id.home_frament_pager为viewpager ID
        //页面缓存
        viewPager.setOffscreenPageLimit(4);

        listTitle = new ArrayList<>();
        listTitle.add("广场");//对应页面标题显示
        listTitle.add("娱乐");//对应页面标题显示

        //首页直聊喊话样式效果
        animatorSet = new AnimatorSet();//动画集合
        //1.1.2.属性动画ObjectAnimator,分别在x轴.y轴放大1-1.1f-1倍
        ObjectAnimator animator_x = ObjectAnimator.ofFloat(binding.llHi, "scaleX", 1.0f,1.1f,1.0f);
        // Each animator runs 1.0 → 1.1 → 1.0, so in one cycle the view swells by a tenth and
        // shrinks back.
        ObjectAnimator animator_y = ObjectAnimator.ofFloat(binding.llHi, "scaleY", 1.0f,1.1f,1.0f);
        //1.2.设置重复次数
        animator_x.setRepeatCount(ValueAnimator.INFINITE);
        // With INFINITE repeats the set never ends on its own; only cancel stops it.
        animator_y.setRepeatCount(ValueAnimator.INFINITE);
        //1.3.设置动画持续时间
        animatorSet.setDuration(1000);
        //1.4.实现动画
        animatorSet.play(animator_x).with(animator_y);
        // The 1000 ms duration set on the set applies to both animators, so each pulse takes one
        // second.
        animatorSet.start();

        //首页直聊喊话点击跳转
        binding.llHi.setOnClickListener((view) -> startActivity(new Intent(getLifecycleActivity(), HomeGroupActivity.class)));

        // The order must match listTitle: position 0 is the square page and position 1 the test
        // list.
        listFragment = new ArrayList<>();
        listFragment.add(new HomeSquareFragment());
        listFragment.add(new TestListFragment());
        //设置适配器
        HomeFragmentAdapter fragmentAdapter = new HomeFragmentAdapter(mContext, listTitle, listFragment);
        viewPager.setAdapter(fragmentAdapter);
        //和viewpager联动
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(listTitle.get(position)));
        //要执行这一句才是真正将两者绑定起来
        mediator.attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the first tab shows the kinds icon; any other tab hides it with GONE, so it
                // also leaves the layout.
                if(tab.getPosition() == 0){
                    binding.imgKinds.setVisibility(View.VISIBLE);
                }else {
                    binding.imgKinds.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //发送home_open事件
        binding.imgKinds.setOnClickListener(view -> MimiLiveDataBus.get().with("home_open").postValue(""));
    }

    /** The endless greeting animation ends with the view; the next view starts a new one. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        animatorSet.cancel();
    }
}
