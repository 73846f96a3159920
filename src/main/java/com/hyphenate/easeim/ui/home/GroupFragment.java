/*
 * Shows chat groups as one flat list: a same-city block and a hot block, each led by a header
 * entry. Tapping a group leads through joining and into its group chat. Both blocks are fetched in
 * parallel into the shared dataList, and the same-city block is inserted at the front so its place
 * does not depend on which response arrives first. A tapped group not yet joined goes through
 * joinGroupInit, which may show a dialog before joinGroup joins it. joinGroup then reloads both
 * blocks and calls intoGroupInit, which opens the chat only when the server answers 1.
 */
package com.hyphenate.easeim.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.GroupAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databean.GroupBean;
import com.hyphenate.easeim.databean.GroupEntity;
import com.hyphenate.easeim.databinding.FragmentGroupChatBinding;
import com.hyphenate.easeim.ui.chat.ChatMictivity;
import com.hyphenate.easeim.ui.user.VIPActivity;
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

public class GroupFragment extends BaseMiFragment<FragmentGroupChatBinding> {

    private GroupAdapter mGroupAdapter;
    /**
     * Flat list of header and group entries that the adapter renders directly; tap positions index
     * into it.
     */
    private ArrayList<GroupEntity> dataList = new ArrayList<>();


    @Override
    public void initView() {
        mGroupAdapter = new GroupAdapter(R.layout.layout_list_group_item,
                R.layout.layout_list_group_head, dataList);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(mGroupAdapter);
        // The empty view shows whenever dataList holds nothing, for example right after a refresh
        // clears it.
        mGroupAdapter.setEmptyView(R.layout.layput_empty);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears first because both fetches only add entries; without this each refresh
                // would duplicate both blocks.
                dataList.clear();
                mGroupAdapter.notifyDataSetChanged();
                getCityGroups();
                getHotGroups();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Groups are not paged, so load-more ends at once.
                binding.refreshLayout.finishLoadMore();
            }
        });

        mGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupEntity groupEntity = dataList.get(position);
            // Taps on header rows do nothing; only non-header entries hold a GroupBean.
            if (!groupEntity.isHeader()){
                GroupBean groupBean = groupEntity.getObject();
                // An isJoin of "0" goes through the join steps; any other value goes straight to
                // entering the chat.
                if (groupBean.getIsJoin().equals("0")){
                    joinGroupInit(groupBean);
                }else{
                    intoGroupInit(groupBean);
                }
            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Shown once for both fetches, and each fetch's callbacks dismiss it.
        showLoading();
        getCityGroups();
        getHotGroups();
    }

    /**
     * Asks the server to enter the group given by hxId. A result of 1 opens a group chat with that
     * hxId, any other result shows the server's desc text, and a failure shows the error message.
     */
    private void intoGroupInit(GroupBean bean){
        showLoading();
        Map<String,String> paramsMap = ParamUtil.getEmptyParam();
        // hxId identifies the group to the server in each group request in this class.
        paramsMap.put("hxId",bean.getHxId());
        Map<String,String> params = ParamUtil.getCommonEncryptMap(paramsMap);
        RetrofitManager.getInstance()
                .intoGroupInit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    if (result.getResult() == 1){
                        ChatMictivity.actionStart(getLifecycleActivity(),bean.getHxId(),
                                EaseConstant.CHATTYPE_GROUP);
                    }else{
                        showToast(result.getDesc());
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }


    /**
     * Asks how the group given by hxId may be joined, then acts on moneyType. A value of 1 shows a
     * member-only dialog whose confirm opens VIPActivity. A value of 2 shows the server's warnings
     * with confirm and cancel, where confirm calls joinGroup. A value of 3 calls joinGroup at
     * once, and any other value only closes the loading indicator.
     */
    private void joinGroupInit(GroupBean bean){
        showLoading();
        Map<String,String> paramsMap = ParamUtil.getEmptyParam();
        paramsMap.put("hxId",bean.getHxId());
        Map<String,String> params = ParamUtil.getCommonEncryptMap(paramsMap);
        RetrofitManager.getInstance()
                .joinGroupInit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    int moneyType = result.moneyType;
                    switch (moneyType){
                        case 1:
                            // Only the confirm button gets a listener here; it opens the VIP
                            // screen and then closes the dialog.
                            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                                @Override
                                public void onBind(CustomDialog dialog, View v) {
                                    TextView title = v.findViewById(R.id.title);
                                    TextView content = v.findViewById(R.id.content);
                                    TextView ensure = v.findViewById(R.id.ensure);
                                    title.setText("提示");
                                    content.setText("当前功能仅限会员操作，点击确定跳转到会员充值列表");
                                    ensure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mContext,VIPActivity.class));
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setMaskColor(getResources().getColor(R.color.black30));
                            break;
                        case 2:
                            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                                @Override
                                public void onBind(CustomDialog dialog, View v) {
                                    TextView title = v.findViewById(R.id.title);
                                    TextView content = v.findViewById(R.id.content);
                                    TextView ensure = v.findViewById(R.id.ensure);
                                    TextView cancel = v.findViewById(R.id.cancel);
                                    title.setText("提示");
                                    // The message is the warnings text from this same response.
                                    content.setText(result.getWarnings());
                                    ensure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The join is sent only after confirm; cancel just
                                            // closes the dialog.
                                            joinGroup(bean);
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
                            joinGroup(bean);

                            break;
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }


    /**
     * Fetches the current user's homepage and checks memberStatus. A value of "1" joins the group
     * through joinGroup, and any other value shows the same member-only dialog as moneyType 1 in
     * joinGroupInit.
     */
    private void getMembetStatus(GroupBean bean){
        showLoading();
        Map<String,String> params = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance()
                .getMyHomepage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    if (result.getUInfo().getMemberStatus().equals("1")){
                        joinGroup(bean);
                    }else{
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView title = v.findViewById(R.id.title);
                                TextView content = v.findViewById(R.id.content);
                                TextView ensure = v.findViewById(R.id.ensure);
                                title.setText("提示");
                                content.setText("当前功能仅限会员操作，点击确定跳转到会员充值列表");
                                ensure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(mContext,VIPActivity.class));
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setMaskColor(getResources().getColor(R.color.black30));
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }


    /**
     * Joins the group given by hxId. On success it rebuilds both blocks so each group's join state
     * is fetched again, then enters the group through intoGroupInit.
     */
    private void joinGroup(GroupBean bean){
        Map<String,String> paramsMap = ParamUtil.getEmptyParam();
        paramsMap.put("hxId",bean.getHxId());
        Map<String,String> params = ParamUtil.getCommonEncryptMap(paramsMap);
        RetrofitManager.getInstance()
                .joinGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Clearing before the two fetches keeps the rebuild from duplicating entries.
                    // intoGroupInit runs alongside the reload rather than after it.
                    dataList.clear();
                    mGroupAdapter.notifyDataSetChanged();
                    getCityGroups();
                    getHotGroups();
                    dismissLoading();
                    intoGroupInit(bean);
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Loads up to 50 same-city groups (sameCity 1) and places them at the front under their own
     * header.
     */
    private void getCityGroups(){
        Map<String,String> paramsMap = ParamUtil.getEmptyParam();
        paramsMap.put("sameCity","1");
        paramsMap.put("pageSize","50");
        Map<String,String> params = ParamUtil.getCommonEncryptMap(paramsMap);
        RetrofitManager.getInstance()
                .groupHots(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    GroupBean headGroup = new GroupBean();
                    headGroup.setName("同城群聊");
                    // The header goes at index 0 and its groups from index 1, so this block stays
                    // on top even when the hot groups arrived first. Example: with 4 hot entries
                    // already present and 2 city groups returned, the list becomes header, 2 city
                    // groups, then the 4 hot entries.
                    dataList.add(0,new GroupEntity(true,headGroup));
                    List<GroupEntity> entities = new ArrayList<>();
                    for (GroupBean bean : result.getList()) {
                        entities.add(new GroupEntity(false,bean));
                    }
                    dataList.addAll(1,entities);
                    mGroupAdapter.notifyDataSetChanged();
                    // Either fetch may finish last, so each one closes the loading and refresh
                    // states on its own.
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                });
    }

    /**
     * Loads up to 50 hot groups (sameCity 2) and appends them, with their header, after whatever
     * the list already holds.
     */
    private void getHotGroups(){
        Map<String,String> paramsMap = ParamUtil.getEmptyParam();
        paramsMap.put("sameCity","2");
        paramsMap.put("pageSize","50");
        Map<String,String> params = ParamUtil.getCommonEncryptMap(paramsMap);
        RetrofitManager.getInstance()
                .groupHots(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    GroupBean headGroup = new GroupBean();
                    headGroup.setName("热门推荐");
                    dataList.add(new GroupEntity(true,headGroup));
                    for (GroupBean bean : result.getList()) {
                        dataList.add(new GroupEntity(false,bean));
                    }
                    mGroupAdapter.notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                });
    }
}
