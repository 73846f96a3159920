/*
 * Hosts the message list, input bar and voice recorder, and routes every composed message through
 * one gate. Text from the input bar, finished voice recordings, and image and video paths passed
 * in by the host are each built into an EMMessage and handed to compose. compose gives the message
 * to the OnChatLayoutListener for approval or, when none is set, sends it at once. sendMessage
 * sets the group chat type when needed, sends through the IM client, and refreshes the list both
 * immediately and again on the main thread once the client reports success or failure. init must
 * run before any message is built, since conversationId and chatType come from it.
 */
package com.hyphenate.easeim.ui.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databinding.MiLayoutChatBinding;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;

/**
 * 聊天页主体：消息列表、输入栏、录音面板。消息由宿主确认可发（收费、会员）后经 sendMessage 发出
 */
public class EaseMiChatLayout extends RelativeLayout implements EaseMiChatInputMenu.ChatInputMenuListener,
        EaseMiVoiceRecorderView.OnRecordListener {
    private final MiLayoutChatBinding binding;
    private final EaseMiMessageAdapter adapter = new EaseMiMessageAdapter();
    /**
     * Status callbacks post through this main-looper handler so the view updates they trigger run
     * on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by init; every message built here is addressed to it.
     */
    private String conversationId;
    /**
     * Only compared with EaseConstant.CHATTYPE_GROUP; any other value leaves each message's chat
     * type as created.
     */
    private int chatType;
    private OnChatLayoutListener listener;

    public interface OnChatLayoutListener {
        /** A message the user composed; it goes out only through {@link #sendMessage}. */
        void onMessageReady(EMMessage message);

        /** The voice button was pressed; the host shows the recorder once recording is allowed. */
        void onVoiceWanted();

        void onPickPicture();

        void onPickVideo();
    }

    public EaseMiChatLayout(Context context) {
        this(context, null);
    }

    public EaseMiChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseMiChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = MiLayoutChatBinding.inflate(LayoutInflater.from(context), this, true);
        binding.layoutMenu.setChatInputMenuListener(this);
        binding.voiceRecorder.setOnRecordListener(this);
    }

    /** Shows the conversation with a user (chat type 1, by user id) or a group (2, by group id). */
    public void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        this.chatType = chatType;
        // The message list view loads the conversation itself, and its list is then given this
        // layout's adapter.
        binding.layoutChatMessage.init(conversationId, chatType);
        binding.layoutChatMessage.getListView().setAdapter(adapter);
        refreshMessages();
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    /** Reloads the messages, marks them read and scrolls to the newest. */
    public void refreshMessages() {
        binding.layoutChatMessage.refreshMessages();
        EMConversation conversation = binding.layoutChatMessage.getCurrentConversation();
        // A missing conversation shows an empty list instead of leaving the previous rows.
        adapter.setMessages(conversation == null ? new ArrayList<>() : conversation.getAllMessages());
        if (adapter.getItemCount() > 0) {
            // Scrolls to the last index, so 5 messages go to position 4; this is skipped when the
            // list is empty, since -1 is no position.
            binding.layoutChatMessage.getListView().scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void showVoiceRecorder() {
        binding.voiceRecorder.setVisibility(View.VISIBLE);
    }

    public void sendImageMessage(String imagePath) {
        compose(EMMessage.createImageSendMessage(imagePath, false, conversationId));
    }

    public void sendVideoMessage(String videoPath, String thumbPath, int duration) {
        compose(EMMessage.createVideoSendMessage(videoPath, thumbPath, duration, conversationId));
    }

    /** Sends the message through the IM client and shows it; a sent text leaves the input empty. */
    public void sendMessage(EMMessage message) {
        // The create methods build one-to-one messages, so group conversations need the type
        // switched before sending.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // The callback is attached before the send starts so that no status change arrives without
        // it.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                handler.post(() -> refreshMessages());
            }

            @Override
            public void onError(int code, String error) {
                handler.post(() -> {
                    // The error text is shown, then the list is redrawn so the failed-status
                    // marker appears on the row.
                    ToastUtils.showToast(error);
                    refreshMessages();
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Only text comes from the input bar, so only a text send empties it. While the host is
        // deciding, the typed text stays in the field.
        if (message.getType() == EMMessage.Type.TXT) {
            binding.layoutMenu.clearText();
        }
        // Redraws at once so the new message appears before either callback arrives.
        refreshMessages();
    }

    @Override
    public void onSendMessage(String content) {
        compose(EMMessage.createTxtSendMessage(content, conversationId));
    }

    @Override
    public void onRecordComplete(String voiceFilePath, int length) {
        compose(EMMessage.createVoiceSendMessage(voiceFilePath, length, conversationId));
    }

    @Override
    public void onVoiceClicked() {
        if (listener != null) listener.onVoiceWanted();
    }

    @Override
    public void onPictureClicked() {
        if (listener != null) listener.onPickPicture();
    }

    @Override
    public void onVideoClicked() {
        if (listener != null) listener.onPickVideo();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops and frees any voice clip still playing when the view leaves the window.
        adapter.release();
    }

    /**
     * The single route for every message built here. With a listener, the host decides whether and
     * when to call sendMessage; without one, the message goes out immediately.
     */
    private void compose(EMMessage message) {
        if (listener != null) {
            listener.onMessageReady(message);
        } else {
            sendMessage(message);
        }
    }
}
