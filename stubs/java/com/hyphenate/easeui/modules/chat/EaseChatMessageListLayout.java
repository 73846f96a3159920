package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM UI kit's EaseChatMessageListLayout: the messages of one conversation of the
 * signed-in user, oldest first, in a list of plain text rows (sent ones on the right). Showing them
 * marks them read.
 */
public class EaseChatMessageListLayout extends RelativeLayout {
    private final RecyclerView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private EMConversation conversation;

    public EaseChatMessageListLayout(Context context) {
        this(context, null);
    }

    public EaseChatMessageListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatMessageListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the conversation with this id: the other user's name for {@link EaseConstant#CHATTYPE_SINGLE},
     * the group id for {@link EaseConstant#CHATTYPE_GROUP}. It is made if it does not exist yet.
     */
    public void init(String conversationId, int chatType) {
        EMConversation.EMConversationType type = chatType == EaseConstant.CHATTYPE_GROUP
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, type, true);
        refreshMessages();
    }

    /** The conversation shown; null before init or when nobody is signed in. */
    public EMConversation getCurrentConversation() {
        return conversation;
    }

    /** Reloads the messages, marks them read and scrolls to the newest. */
    public void refreshMessages() {
        adapter.messages = conversation == null ? new ArrayList<>() : conversation.getAllMessages();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        if (!adapter.messages.isEmpty()) {
            listView.scrollToPosition(adapter.messages.size() - 1);
        }
    }

    public RecyclerView getListView() {
        return listView;
    }

    private static String preview(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            default:
                return "";
        }
    }

    private static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<EMMessage> messages = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EMMessage message = messages.get(position);
            TextView row = (TextView) holder.itemView;
            row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            row.setText(preview(message));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
