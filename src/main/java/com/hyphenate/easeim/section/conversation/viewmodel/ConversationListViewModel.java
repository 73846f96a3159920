/*
 * Publishes the IM client's conversations through one LiveData, setting loading and then the built
 * list within a single synchronous call.
 */
package com.hyphenate.easeim.section.conversation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：从 IM 取回当前用户的会话
 */
public class ConversationListViewModel extends ViewModel {
    private final MutableLiveData<Resource<List<EaseConversationInfo>>> conversationInfoObservable = new MutableLiveData<>();

    public LiveData<Resource<List<EaseConversationInfo>>> getConversationInfoObservable() {
        return conversationInfoObservable;
    }

    /** The signed-in user's conversations as the IM client holds them, each with its last message time. */
    public void fetchConversationsFromServer() {
        // setValue must run on the main thread, so this method does too; both values are set in
        // this one call, so an observer that is not active sees only the final one.
        conversationInfoObservable.setValue(Resource.loading(null));
        List<EaseConversationInfo> infos = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EaseConversationInfo info = new EaseConversationInfo();
            info.setInfo(conversation);
            EMMessage last = conversation.getLastMessage();
            // A conversation with no messages gets timestamp 0.
            info.setTimestamp(last == null ? 0 : last.getMsgTime());
            infos.add(info);
        }
        // The list keeps the map's iteration order, unsorted; an empty map gives success with an
        // empty list.
        conversationInfoObservable.setValue(Resource.success(infos));
    }
}
