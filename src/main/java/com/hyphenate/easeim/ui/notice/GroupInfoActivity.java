/*
 * Shows settings for one group chat, identified by the id passed in through actionStart, and lets
 * the user open its member list, clear its history, toggle its push setting or leave the group.
 * initIntent reads the id, initView wires the controls and takes a first group object from the
 * group manager, and initData builds the GroupDetailViewModel, observes its group result and
 * starts the loads. Leaving goes through a server call, not the view model. On success it posts
 * GROUP_SIGNOUT on MimiLiveDataBus, which MyGroupListFragment observes to reload its list, and
 * then closes the screen.
 */
package com.hyphenate.easeim.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.base.MimiHelper;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.databinding.ActivityGroupInfoBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.section.group.GroupHelper;
import com.hyphenate.easeim.section.group.activity.GroupMemberAuthorityActivity;
import com.hyphenate.easeim.section.group.viewmodels.GroupDetailViewModel;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class GroupInfoActivity extends BaseMiActivity<ActivityGroupInfoBinding> {

    private GroupDetailViewModel viewModel;
    private String groupId;
    /**
     * Starts as the group manager's local copy and is replaced by each successful view-model
     * result; isOwner reads whichever object is current when the leave dialog binds.
     */
    EMGroup group;



    /**
     * The extra key "groupId" must match the key initIntent reads back, or the screen gets a null
     * id.
     */
    public static void actionStart(Context context, String groupId) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }


    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        groupId = intent.getStringExtra("groupId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
        //成员列表
        binding.rlMemberList.setOnClickListener(v -> {
            GroupMemberAuthorityActivity.actionStart(mContext, groupId);
        });

        binding.rlListClear.setOnClickListener(v -> {
            showClearConfirmDialog();
        });

        binding.rlLogoutGroup.setOnClickListener(v -> {
            showConfirmDialog();
        });
        // Checked means the group is in the push manager's no-push list, as loadGroup sets it;
        // each change passes the new state to the view model, which is created in initData.
        binding.switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.updatePushServiceForGroup(groupId, isChecked);
        });
        group = MimiHelper.getInstance().getGroupManager().getGroup(groupId);

    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(GroupDetailViewModel.class);
        // Only onSuccess is overridden here, so any other outcome is left to parseResource and the
        // callback's defaults.
        viewModel.getGroupObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<EMGroup>() {

                @Override
                public void onSuccess(@Nullable EMGroup data) {
                    group = data;
                    initGroupView();
                }

            });

        });
        loadGroup();

    }

    final void initGroupView() {
        // A null group after loading closes the screen, since the owner check and the dialogs
        // depend on it.
        if (group == null) {
            finish();
        }


    }

    /**
     * The group and its announcement are requested through the view model, and the group result
     * arrives in the observer set up in initData; the switch state is read at once from the push
     * manager.
     */
    private void loadGroup() {
        viewModel.getGroup(groupId);
        viewModel.getGroupAnnouncement(groupId);
        List<String> noPushGroups = MimiHelper.getInstance().getPushManager().getNoPushGroups();
        // A null no-push list counts as not containing the group, so the switch is off. If the
        // change listener is already attached, setting a different state here also passes it to
        // updatePushServiceForGroup.
        binding.switchBtn.setChecked(noPushGroups != null && noPushGroups.contains(groupId));
    }

    private boolean isOwner() {
        return GroupHelper.isOwner(group);
    }


    private void showClearConfirmDialog() {
        // CustomDialog inflates the layout and calls onBind; the content view is hidden, leaving
        // the title as the only text.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView ensure = v.findViewById(R.id.ensure);
                title.setText("您确认要清空所有聊天记录吗？");
                content.setVisibility(View.GONE);
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing is handed to the view model before the dialog closes.
                        viewModel.clearHistory(groupId);
                        dialog.dismiss();
                    }


                });

            }
        }).setMaskColor(getResources().getColor(R.color.black30));
    }


    private void showConfirmDialog() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView ensure = v.findViewById(R.id.ensure);
                TextView cancel = v.findViewById(R.id.cancel);
                // Owners see the dissolve wording and other members the refund wording; the choice
                // is made each time the dialog binds, from the current group.
                title.setText(isOwner() ? R.string.em_chat_group_detail_dissolve : R.string.em_chat_group_detail_refund);

                content.setVisibility(View.GONE);
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singOutGroup(groupId);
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
    }


    /**
     * The request sends the activity's groupId under the key hxId, run through
     * ParamUtil.getCommonEncryptMap; the call runs on the io scheduler and its result is handled
     * on the main thread.
     */
    private void singOutGroup(String bean) {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("hxId", groupId);
        Map mapEncry = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().groupSignout(mapEncry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    // A result code of 1 is the only success case. The bus event lets the group
                    // list refresh before this screen finishes, and any other code shows the
                    // server's description.
                    if (result.getResult() == 1) {
                        MimiLiveDataBus.get().with("GROUP_SIGNOUT").postValue("GROUP_SIGNOUT");
                        finish();
                    } else {
                        showToast(result.getDesc());
                    }
                }, e -> {
                    // Network or parsing errors show the exception message and hide the loading
                    // view, leaving the screen open.
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }


}
