/*
 * Lists group chats in two sections, same-city and hot, and takes the user through joining or
 * entering a group when a row is tapped. getCityGroups and getHotGroups each fetch up to 50 groups
 * and write header and item entries into dataList, which the sectioned GroupAdapter draws. Both
 * run together on start, on refresh and after a join. Tapping a group not yet joined goes through
 * joinGroupInit, which may show a VIP dialog or a payment dialog, or join at once. joinGroup then
 * reloads both sections and hands off to intoGroupInit, which opens the chat if the server allows.
 */
package com.hyphenate.easeim.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.GroupAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.GroupBean;
import com.hyphenate.easeim.databean.GroupEntity;
import com.hyphenate.easeim.databinding.ActivityHomeGroupBinding;
import com.hyphenate.easeim.ui.chat.ChatMictivity;
import com.hyphenate.easeui.EaseConstant;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直聊喊话
 */
public class HomeGroupActivity extends BaseMiActivity<ActivityHomeGroupBinding> {

    /**
     * Draws dataList with one layout for group rows and another for section headers.
     */
    private  GroupAdapter mGroupAdapter;
    /**
     * Holds headers and groups in display order; each header entry carries a GroupBean with only a
     * name set.
     */
    private ArrayList<GroupEntity> dataList = new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.imgBack.setOnClickListener(view -> finish());

        mGroupAdapter = new GroupAdapter(R.layout.layout_list_group_item,R.layout.layout_list_group_head, dataList);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(mGroupAdapter);
        mGroupAdapter.setEmptyView(R.layout.layput_empty);

        //刷新监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before both fetches, so each response adds to an empty list
                // instead of duplicating rows.
                dataList.clear();
                mGroupAdapter.notifyDataSetChanged();
                getCityGroups();
                getHotGroups();
            }
        });
        //加载监听
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each section loads whole in a single request, so there is nothing further to
                // page in; finishing at once just stops the footer.
                binding.refreshLayout.finishLoadMore();
            }
        });

        mGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupEntity entity = dataList.get(position);
            // Header rows do nothing on tap. For a group, isJoin "0" starts the join flow and any
            // other value enters the group directly.
            if(!entity.isHeader()){
                GroupBean group = entity.getObject();
                if(group.getIsJoin().equals("0")){
                    joinGroupInit(group);
                }else {
                    intoGroupInit(group);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // One loading indicator covers both fetches; each response dismisses it, so it goes away
        // when the first one returns.
        showLoading();
        getCityGroups();
        getHotGroups();
    }

    /**
     * Asks the server whether the user may enter the group. A result of 1 opens the group chat
     * with the group's hx id and name; any other result shows the server's description.
     */
    private void intoGroupInit(GroupBean group){
        showLoading();
        Map<String,String> paramMap = ParamUtil.getEmptyParam();
        paramMap.put("hxId",group.getHxId());
        Map<String,String> map = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().intoGroupInit(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result->{
            dismissLoading();
            if(result.getResult() == 1){
                ChatMictivity.actionStart(mContext, group.getHxId(),group.getName(), EaseConstant.CHATTYPE_GROUP);
            }else {
                showToast(result.getDesc());
            }
        },e->{
            showToast(e.getMessage());
            dismissLoading();
        });

    }

    /**
     * Asks the server what joining costs and branches on moneyType. 1 prompts for membership
     * through JoinVipDialogBinder. 2 shows the server's warning and joins only if the user
     * confirms. 3 joins straight away. Any other value only hides the loading indicator.
     */
    private void joinGroupInit(GroupBean group){
        showLoading();
        Map<String,String> paramMap = ParamUtil.getEmptyParam();
        paramMap.put("hxId",group.getHxId());
        Map<String,String> map = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().joinGroupInit(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result->{
            dismissLoading();
            switch (result.moneyType){
                case 1:
                    //提醒开会员
                    CustomDialog.show(new JoinVipDialogBinder(this,R.layout.layout_custom_dialog_ensure))
                            .setMaskColor(getResources().getColor(R.color.black30));
                    break;
                case 2:
                    //提醒付钱
                    CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                        @Override
                        public void onBind(final CustomDialog dialog, View v) {
                            TextView title = v.findViewById(R.id.title);
                            TextView content = v.findViewById(R.id.content);
                            TextView ensure = v.findViewById(R.id.ensure);
                            TextView cancel = v.findViewById(R.id.cancel);

                            title.setText("提示");
                            // The dialog body is the server-supplied warning text, so its wording
                            // comes from the response.
                            content.setText(result.getWarnings());
                            ensure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The join request is sent before the dialog closes; on
                                    // success joinGroup reloads the lists and then enters the
                                    // group.
                                    joinGroup(group);
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).setMaskColor(getResources().getColor(R.color.black30));
                    break;
                case 3:
                    joinGroup(group);
                    break;
                default:
                    break;
            }
        },e->{
            showToast(e.getMessage());
            dismissLoading();
        });
    }

    /**
     * 获取会员是否有效
     */
    private void getMembetStatus(GroupBean group){
        showLoading();
        Map<String,String> paramMap = ParamUtil.getEmptyParam();
        Map<String,String> map = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().getMyHomepage(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result->{
            dismissLoading();
            if(result.getUInfo().getMemberStatus().equals("1")){
                joinGroup(group);
            }else {
                CustomDialog.show(new MemberStatusDialogBinder(this,R.layout.layout_custom_dialog_ensure))
                        .setMaskColor(getResources().getColor(R.color.black30));
            }
        },e->{
            showToast(e.getMessage());
            dismissLoading();
        });
    }

    /**
     * 加入该群
     */
    private void joinGroup(GroupBean group){
        Map<String,String> paramMap = ParamUtil.getEmptyParam();
        paramMap.put("hxId",group.getHxId());
        Map<String,String> map = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().joinGroup(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result->{
            // On success the whole list is cleared and both sections are fetched again so the rows
            // reflect the new membership, then intoGroupInit enters the chat.
            dataList.clear();
            mGroupAdapter.notifyDataSetChanged();
            getCityGroups();
            getHotGroups();
            dismissLoading();
            intoGroupInit(group);
        },e->{
            showToast(e.getMessage());
            dismissLoading();
        });
    }

    /**
     * //同城喊话
     */
    private void getCityGroups(){
        Map<String,String> paramMap = ParamUtil.getEmptyParam();
        paramMap.put("sameCity","1");
        paramMap.put("pageSize","50");
        Map<String,String> map = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().groupHots(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean->{
            // A null or empty same-city list adds nothing, not even its header, and leaves
            // stopping the refresh spinner to the hot-list response.
            if(bean.getList() != null && bean.getList().size() > 0){
                GroupBean headGroup = new GroupBean();
                headGroup.setName("同城群聊");
                // The header goes to index 0 and the groups from index 1, so the same-city section
                // lands ahead of the hot section even if the hot response came first. For example,
                // hot rows at 0..5 end up at 4..9 after a header and three city groups are
                // inserted.
                dataList.add(0,new GroupEntity(true,headGroup));
                List<GroupEntity> totalGroup = new ArrayList<>();
                for (GroupBean group: bean.getList()) {
                    totalGroup.add(new GroupEntity(false,group));
                }
                dataList.addAll(1,totalGroup);
                mGroupAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            }
            dismissLoading();
        },e->{
            showToast(e.getMessage());
            dismissLoading();
            binding.refreshLayout.finishRefresh();
        });
    }

    /**
     * 热门推荐群列表
     */
    private void getHotGroups(){
        Map<String,String> paramMap = ParamUtil.getEmptyParam();
        paramMap.put("sameCity","2");
        paramMap.put("pageSize","50");
        Map<String,String> map = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().groupHots(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean->{
            dismissLoading();
            GroupBean headGroup = new GroupBean();
            headGroup.setName("热门推荐");
            // Appended at the end, after any same-city rows, and added whether or not any hot
            // groups follow it.
            dataList.add(new GroupEntity(true,headGroup));
            for (GroupBean groupBean: bean.getList()) {
                dataList.add(new GroupEntity(false,groupBean));
            }
            mGroupAdapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();
        },e->{
            showToast(e.getMessage());
            dismissLoading();
            binding.refreshLayout.finishRefresh();
        });
    }
}
