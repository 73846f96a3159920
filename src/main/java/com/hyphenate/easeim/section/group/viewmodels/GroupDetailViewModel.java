/*
 * Backs a group detail screen with two LiveData streams fed from the locally cached group: one for
 * the group itself and one for its announcement. Lookups run at once and use setValue, so callers
 * must call them on the main thread. Push settings and history clearing act directly on the SDK
 * and publish nothing on these streams.
 */
package com.hyphenate.easeim.section.group.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeim.base.MimiHelper;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.event.MimiLiveDataBus;

import java.util.Collections;

/**
 * 群详情：群资料、群公告、免打扰、清空聊天记录
 */
public class GroupDetailViewModel extends ViewModel {
    private final MutableLiveData<Resource<EMGroup>> groupObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> announcementObservable = new MutableLiveData<>();

    public LiveData<Resource<EMGroup>> getGroupObservable() {
        return groupObservable;
    }

    public LiveData<Resource<String>> getAnnouncementObservable() {
        return announcementObservable;
    }

    /** The group, or null when the signed-in user is not in it. */
    public void getGroup(String groupId) {
        // Always reports success, even when the lookup gives null, so observers must null-check
        // the data.
        groupObservable.setValue(Resource.success(MimiHelper.getInstance().getGroupManager().getGroup(groupId)));
    }

    public void getGroupAnnouncement(String groupId) {
        EMGroup group = MimiHelper.getInstance().getGroupManager().getGroup(groupId);
        if (group == null) {
            // Unlike getGroup, a missing group becomes an error with code -1.
            announcementObservable.setValue(Resource.error(-1, "群聊不存在"));
        } else {
            announcementObservable.setValue(Resource.success(group.getAnnouncement()));
        }
    }

    /** Whether the group's messages are pushed: noPush true stops them. */
    public void updatePushServiceForGroup(String groupId, boolean noPush) {
        MimiHelper.getInstance().getPushManager().updatePushServiceForGroup(Collections.singletonList(groupId), noPush);
    }

    /** Empties the group conversation; the conversation list then reloads. */
    public void clearHistory(String groupId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        // Posted even when no conversation existed, so listeners of "CHAT_UPDATE" reload either
        // way.
        MimiLiveDataBus.get().with("CHAT_UPDATE").postValue("CHAT_UPDATE");
    }
}
