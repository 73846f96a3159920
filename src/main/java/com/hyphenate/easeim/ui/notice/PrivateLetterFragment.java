/*
 * Shows the chat SDK's local one-to-one and group conversations as a list, with the newest last
 * message first. handleData is the single rebuild step. It reads every local conversation, builds
 * one row per chat or group chat, sorts the rows and swaps them into the shared list the adapter
 * shows. It then starts background lookups that write names and avatars into those same rows. It
 * runs on pull-to-refresh, on the CHAT_UPDATE bus event, on message-change events, after a server
 * fetch of conversations succeeds, and from initData; tapping a group row first asks the server to
 * let the user into the group before the chat opens.
 */
package com.hyphenate.easeim.ui.notice;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.ConversationAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.base.MimiHelper;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.databean.ConversationUseInfoBean;
import com.hyphenate.easeim.databean.GroupItemBean;
import com.hyphenate.easeim.databinding.FragmentPrivateLetterBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.section.chat.viewmodel.MessageViewModel;
import com.hyphenate.easeim.section.conversation.viewmodel.ConversationListViewModel;
import com.hyphenate.easeim.ui.chat.ChatMictivity;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class PrivateLetterFragment extends BaseMiFragment<FragmentPrivateLetterBinding> {
    /**
     * The adapter is given this same list instance, so the list is only cleared and refilled,
     * never reassigned; the profile and group callbacks also write into its rows in place.
     */
    private List<ConversationUseInfoBean> list = new ArrayList<>();
    private ConversationAdapter adapter;
    private ConversationListViewModel mViewModel;

    @Override
    public void initView() {
        adapter = new ConversationAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layput_empty);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                handleData();
            }
        });

        // position indexes list, which handleData refills and then notifies the adapter about.
        // Group rows go through intoGroupInit and the server, while chat rows open ChatMictivity
        // right away.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            EMConversation conversationInfo = list.get(position).conversation;
            if(list.get(position).type==EaseConstant.CHATTYPE_GROUP){
                intoGroupInit(conversationInfo.conversationId(), list.get(position).nickname);
            }else{
                ChatMictivity.actionStart(mContext, conversationInfo.conversationId(),list.get(position).type);
            }
        });
        initViewModel();

        MimiLiveDataBus.get().with("CHAT_UPDATE", String.class)
                .observe(this, (msg) -> {
                    handleData();
                });
    }

    private void intoGroupInit(String id, String name) {
        // The loading indicator is dismissed on both the success and the error path. A result of 1
        // opens the group chat and passes the row's nickname; any other result shows the server's
        // description as a toast.
        showLoading();
        Map<String,String> map=ParamUtil.getEmptyParam();
        map.put("hxId", id);
        Map netMap= ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().intoGroupInit(netMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            dismissLoading();
            if (bean.getResult()==1) {
                ChatMictivity.actionStart(getLifecycleActivity(), id, name,EaseConstant.CHATTYPE_GROUP);
            } else {
                showToast(bean.getDesc());
            }
        }, throwable -> {
            showToast(throwable.getMessage());
            dismissLoading();
        });
    }


    @Override
    protected void initViewModel() {
        super.initViewModel();
        // mViewModel must be set here, because initData calls fetchConversationsFromServer on it.
        mViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        // observe conversation info.
        mViewModel.getConversationInfoObservable().observe(getViewLifecycleOwner(), response -> {
            // The data returned by a successful fetch is not used directly; the list is rebuilt
            // from the SDK's local conversation map instead.
            parseResource(response, new OnResourceParseCallback<List<EaseConversationInfo>>(true) {
                @Override
                public void onSuccess(List<EaseConversationInfo> data) {
                    handleData();
                }
            });
        });
        MessageViewModel viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        viewModel.getMessageChange().with("message_change", EaseEvent.class)
                .observe(getViewLifecycleOwner(), this::loadList);
    }

    /**
     * Null events are ignored, and only events that report a message change trigger a rebuild.
     */
    private void loadList(EaseEvent change) {
        if(change == null) {
            return;
        }
        if(change.isMessageChange()) {
            handleData();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Only a first install with no local conversations pulls the list from the server, and the
        // rebuild then happens in the observer set in initViewModel. In every other case the local
        // conversations are shown at once.
        if(MimiHelper.getInstance().isFirstInstall() && EMClient.getInstance().chatManager().getAllConversations().isEmpty()) {
            mViewModel.fetchConversationsFromServer();
        } else {
            handleData();
        }
    }

    /**
     * nameList collects the peer ids whose profile must be fetched: those with no user provider,
     * no cached user, or a cached user with an empty avatar. A cached user with an avatar fills
     * nickname, avatar and ext at once and is not queued. Group rows use the conversation id as
     * nickname until getAllGroup replaces it. Conversations of any other type get no row.
     */
    private void handleData() {
        Map<String, EMConversation> conversationMap=EMClient.getInstance().chatManager().getAllConversations();
        List<ConversationUseInfoBean> rows = new ArrayList<>();
        List<String> nameList=new ArrayList<>();
        List<String> groupNames=new ArrayList<>();
        EaseUserProfileProvider userDelegate=EaseIM.getInstance().getUserProvider();
        for (EMConversation conversationInfo:conversationMap.values()){
            // Comparing the ordinals of the same enum is the same as comparing the constants.
            if(EMConversation.EMConversationType.Chat.ordinal()==conversationInfo.getType().ordinal()){
                ConversationUseInfoBean info=new ConversationUseInfoBean();
                info.conversation=conversationInfo;
                info.type=EaseConstant.CHATTYPE_SINGLE;
                rows.add(info);
                String name=conversationInfo.conversationId();
                if (userDelegate!=null){
                    EaseUser userInfo=userDelegate.getUser(name);
                    if (userInfo==null){
                        nameList.add(name);
                        continue;
                    }
                    if (TextUtils.isEmpty(userInfo.getAvatar())){
                        nameList.add(name);
                        continue;
                    }
                    info.nickname=userInfo.getNickname();
                    info.avatarUrl=userInfo.getAvatar();
                    info.ext=userInfo.getExt();
                }else{
                    nameList.add(name);
                }

            }else if(EMConversation.EMConversationType.GroupChat.ordinal()==conversationInfo.getType().ordinal()){
                ConversationUseInfoBean info=new ConversationUseInfoBean();
                info.conversation=conversationInfo;
                info.type=EaseConstant.CHATTYPE_GROUP;
                rows.add(info);
                info.nickname=conversationInfo.conversationId();
                groupNames.add(conversationInfo.conversationId());
            }
        }

        // List.sort needs API 24, so on older devices the rows keep the iteration order of the
        // conversation map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rows.sort(new Comparator<ConversationUseInfoBean>() {
                @Override
                public int compare(ConversationUseInfoBean s1, ConversationUseInfoBean s2) {
                    EMMessage msgLatest1=s1.conversation.getLastMessage();
                    EMMessage msgLatest2=s2.conversation.getLastMessage();
                    // The newest last message comes first: a row with time 2000 sorts above one
                    // with time 1000. Rows without a last message go after all the others.
                    if (msgLatest1!=null&&msgLatest2!=null){
                        return Long.compare(msgLatest2.getMsgTime(), msgLatest1.getMsgTime());
                    }
                    return Boolean.compare(msgLatest1 == null, msgLatest2 == null);
                }
            });
        }
        // Rows are built in a separate list and swapped in at the end, so the adapter never sees a
        // half-built list; the lookups started next patch the rows that are now in list.
        list.clear();
        list.addAll(rows);
        adapter.notifyDataSetChanged();
        if (nameList.size()>0){
            getAllUser(nameList);
        }
        // groupNames only acts as a flag, because getAllGroup asks for one page of up to 100
        // groups whichever ids were queued.
        if (groupNames.size()>0){
            getAllGroup();
        }

        // Ends the pull-to-refresh animation even when the rebuild came from an event rather than
        // a pull.
        binding.refreshLayout.finishRefresh();
    }

    private void getAllGroup() {
        Map<String,String> map=ParamUtil.getEmptyParam();
        map.put("pageSize","100");
        Map netMap=ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().mgGroupList(netMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // Each returned group is matched to rows by conversation id. A row whose group is not
            // in the returned page keeps the id as its name, and errors are ignored, which leaves
            // the rows unchanged.
            for(GroupItemBean groupItemBean:bean.getList()){
                for (ConversationUseInfoBean infoBean: list){
                    if (groupItemBean.getHxId().equals(infoBean.conversation.conversationId())){
                        infoBean.nickname=groupItemBean.getName();
                        infoBean.avatarUrl=groupItemBean.getAvatar();
                    }
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }, throwable -> {
        });
    }

    /**
     * Fetches profiles for the queued ids from the chat SDK and copies nickname, avatar and ext
     * onto the rows with the matching conversation id. The rows are changed and the adapter
     * refreshed on the UI thread; errors only show a toast.
     */
    private void getAllUser(List<String> nameList){
        // toArray fills the pre-sized array, so ids [a, b] are sent to the SDK together in one
        // request.
        String [] userIds=new String[nameList.size()];
        nameList.toArray(userIds);
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(userIds, new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(Map<String, EMUserInfo> emUserInfoMap) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Matching runs against the live list rather than the rows built in
                        // handleData, so it still works if a later rebuild replaced the rows;
                        // every row whose id equals the user id is updated.
                        for(EMUserInfo value:emUserInfoMap.values()){
                            for (ConversationUseInfoBean infoBean: list){
                                if (value.getUserId().equals(infoBean.conversation.conversationId())){
                                    infoBean.nickname=value.getNickname();
                                    infoBean.avatarUrl=value.getAvatarUrl();
                                    infoBean.ext=value.getExt();
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                showToast(s);
            }
        });
    }
}
