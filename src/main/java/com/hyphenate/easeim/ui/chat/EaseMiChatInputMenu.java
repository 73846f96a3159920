/*
 * Inflates the chat input bar and turns its four buttons into calls on one ChatInputMenuListener.
 * The send button hands over the typed text, while the voice, picture and video buttons only
 * report the press. Clicks made before a listener is set, or after it is set to null, are ignored.
 * The bar never empties its own field after a send; clearText is there for the owner to call once
 * the message has actually gone out.
 */
package com.hyphenate.easeim.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeim.R;

/**
 * 聊天输入栏：文字输入与发送，语音、图片、视频入口
 */
public class EaseMiChatInputMenu extends LinearLayout {
    private EditText editText;
    /**
     * Null until setChatInputMenuListener is called; every click handler checks it before calling.
     */
    private ChatInputMenuListener listener;

    public interface ChatInputMenuListener {
        /** The text typed, never empty. */
        void onSendMessage(String content);

        void onVoiceClicked();

        void onPictureClicked();

        void onVideoClicked();
    }

    public EaseMiChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseMiChatInputMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseMiChatInputMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Attaches the inflated layout to this view, so the findViewById calls below find its
        // children; they must run after this line.
        LayoutInflater.from(context).inflate(R.layout.mi_layout_chat_input_menu, this, true);
        editText = findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = editText.getText().toString();
            // 空消息不发送
            if (listener != null && !TextUtils.isEmpty(content.trim())) {
                // The untrimmed text is passed on, so " hi " keeps its spaces, while text of only
                // spaces such as "   " trims to empty, is dropped and stays in the field.
                listener.onSendMessage(content);
            }
        });
        findViewById(R.id.btn_set_mode_voice).setOnClickListener(v -> {
            if (listener != null) listener.onVoiceClicked();
        });
        findViewById(R.id.btn_picture).setOnClickListener(v -> {
            if (listener != null) listener.onPictureClicked();
        });
        findViewById(R.id.btn_video).setOnClickListener(v -> {
            if (listener != null) listener.onVideoClicked();
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * The send handler never clears the field, so the owner calls this after a text message is
     * sent.
     */
    public void clearText() {
        editText.setText("");
    }
}
