/*
 * Hosts the chat layout for one conversation and puts a server check in front of every outgoing
 * message. The layout reports a finished message through onMessageReady. The message is sent to
 * the server as a numbered type plus any text, using one endpoint for groups and another for
 * single chats. Only an accepted result passes it back to the layout to send and notifies the
 * message list. Picture and video picking are handed to the host activity, which must be a
 * ChatMictivity.
 */
package com.hyphenate.easeim.ui.chat;

import android.Manifest;
import android.os.Bundle;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databinding.FragmentMiChatListBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.EaseEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 聊天页：每条消息先经服务端确认（单聊按对方的收费扣囡囡币，群聊查成员与会员），确认后才经 IM 发出
 */
public class ChatMiFragment extends BaseMiFragment<FragmentMiChatListBinding> implements EaseMiChatLayout.OnChatLayoutListener {
    private String conversationId;
    private int chatType;

    public static ChatMiFragment newInstance(String conversationId, int chatType) {
        ChatMiFragment fragment = new ChatMiFragment();
        Bundle args = new Bundle();
        args.putString(ChatMictivity.EXTRA_CONVERSATION_ID, conversationId);
        args.putInt(ChatMictivity.EXTRA_CHAT_TYPE, chatType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        conversationId = requireArguments().getString(ChatMictivity.EXTRA_CONVERSATION_ID);
        // Defaults to single chat when the argument is absent.
        chatType = requireArguments().getInt(ChatMictivity.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        binding.layoutChat.init(conversationId, chatType);
        binding.layoutChat.setOnChatLayoutListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so messages that arrived while the screen was paused appear.
        binding.layoutChat.refreshMessages();
    }

    public EaseMiChatLayout getChatLayout() {
        return binding.layoutChat;
    }

    @Override
    public void onMessageReady(EMMessage message) {
        // The loading state lasts for the whole check and is dismissed on both success and
        // failure.
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("type", String.valueOf(typeOf(message)));
        // Only text bodies carry content. Media sends just the type; for example, a picture sends
        // type 2 with no content.
        if (message.getBody() instanceof EMTextMessageBody) {
            params.put("content", ((EMTextMessageBody) message.getBody()).getMessage());
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            params.put("hxId", conversationId);
            RetrofitManager.getInstance().contentSync(ParamUtil.getCommonEncryptMap(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        dismissLoading();
                        // Groups need a result of exactly 1. Any other result shows the server's
                        // description, and the message is not sent.
                        if (bean.getResult() == 1) {
                            send(message);
                        } else {
                            showToast(bean.getDesc());
                        }
                    }, e -> {
                        dismissLoading();
                        showToast(e.getMessage());
                    });
        } else {
            params.put("toUid", conversationId);
            RetrofitManager.getInstance().imSyncContent(ParamUtil.getCommonEncryptMap(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        dismissLoading();
                        // Single chats send on any successful response, because refusals such as
                        // low balance arrive through the error path.
                        send(message);
                    }, e -> {
                        // 余额不足(107)、仅限会员(110)由 BaseMiActivity 弹窗处理
                        dismissLoading();
                        showToast(e.getMessage());
                    });
        }
    }

    private void send(EMMessage message) {
        binding.layoutChat.sendMessage(message);
        // 私信列表（MessageViewModel）据此刷新
        MimiLiveDataBus.get().with("message_change").postValue(EaseEvent.create("message_change", EaseEvent.TYPE.MESSAGE));
    }

    /** 1 text, 2 picture, 3 voice, 4 video. */
    private static int typeOf(EMMessage message) {
        // Anything other than image, voice or video, text included, maps to 1.
        switch (message.getType()) {
            case IMAGE:
                return 2;
            case VOICE:
                return 3;
            case VIDEO:
                return 4;
            default:
                return 1;
        }
    }

    @Override
    public void onVoiceWanted() {
        // The voice recorder opens only after microphone permission is granted; a refusal shows a
        // toast pointing to settings.
        new RxPermissions(mContext).request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) {
                binding.layoutChat.showVoiceRecorder();
            } else {
                showToast("获取权限失败，请前往设置页打开录音权限");
            }
        });
    }

    /**
     * Both pick callbacks cast the host to ChatMictivity, so this fragment works only inside that
     * activity.
     */
    @Override
    public void onPickPicture() {
        ((ChatMictivity) mContext).pickPicture();
    }

    @Override
    public void onPickVideo() {
        ((ChatMictivity) mContext).pickVideo();
    }
}
