/*
 * Builds a tabbed pager of test categories once the category list arrives from the server. A
 * locally built entry goes first, each entry gets its own TestDetailFragment, and
 * TabLayoutMediator labels each tab with getTitle by position. Until the response arrives the
 * pager has no adapter, and on error only a toast is shown.
 */
package com.hyphenate.easeim.ui.home;

import com.google.android.material.tabs.TabLayoutMediator;
import com.hyphenate.easeim.adapter.HomeTestAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databean.TypeListBean;
import com.hyphenate.easeim.databinding.FragmentTestListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class TestListFragment extends BaseMiFragment<FragmentTestListBinding> {
    private ArrayList<TypeListBean.SourceListBean> listTitle=new ArrayList<>();
    private ArrayList<BaseMiFragment> listFragment;


    @Override
    public void initView() {
        listTitle = new ArrayList<>();
        listFragment = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        Map<String, String> emptyMap = ParamUtil.getEmptyParam();
        Map<String, String> encryptMap = ParamUtil.getCommonEncryptMap(emptyMap);
        RetrofitManager.getInstance().getTestTypeList(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The local entry at position 0 shifts the server's categories to position 1
                    // and up. listTitle and listFragment must stay index-aligned, because the
                    // adapter and the tab labels both read by position.
                    listTitle.clear();
                    listTitle.add(new TypeListBean.SourceListBean("", "全部"));
                    listTitle.addAll(data.getSource_list());
                    for (int i = 0; i < listTitle.size(); i++) {
                        listFragment.add(TestDetailFragment.getInstance(listTitle.get(i)));
                    }
                    HomeTestAdapter adapter = new HomeTestAdapter(mContext, listTitle, listFragment);
                    // The adapter is set only here, after both lists are filled, so the mediator
                    // attached next sees every page.
                    binding.homeFramentPager.setAdapter(adapter);

                    new TabLayoutMediator(binding.tlTablayout, binding.homeFramentPager,
                            (tab, position) -> tab.setText(listTitle.get(position).getTitle())
                    ).attach();
                    dismissLoading();

                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }
}
