/*
 * Shows a conversation's messages in a RecyclerView, choosing a row layout from each message's
 * type and direction. getItemViewType maps each message to one of seven view-type codes, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder first runs bindCommon for
 * time, avatar, sender name and send state, then checks the class of the holder's binding to know
 * which fields to fill. Voice messages in both directions share the received-voice row, mirrored
 * for sent ones. One MediaPlayer is shared by all rows, so starting a clip stops the previous one,
 * and release must be called when the list goes away.
 */
package com.hyphenate.easeim.ui.chat;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.MiRowReceivedMessageBinding;
import com.hyphenate.easeim.databinding.MiRowReceivedPictureBinding;
import com.hyphenate.easeim.databinding.MiRowReceivedVideoBinding;
import com.hyphenate.easeim.databinding.MiRowReceivedVoiceBinding;
import com.hyphenate.easeim.databinding.MiRowSentMessageBinding;
import com.hyphenate.easeim.databinding.MiRowSentPictureBinding;
import com.hyphenate.easeim.databinding.MiRowSentVideoBinding;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息列表：文字、图片、视频、语音各用自己的 MiRow 布局，发出的与收到的分开
 */
public class EaseMiMessageAdapter extends RecyclerView.Adapter<EaseMiMessageAdapter.Holder> {
    /**
     * Codes returned by getItemViewType and switched on in onCreateViewHolder, so the two methods
     * must stay in step; VOICE has no sent/received split.
     */
    private static final int SENT_TXT = 0, RECEIVED_TXT = 1, SENT_IMAGE = 2, RECEIVED_IMAGE = 3,
            SENT_VIDEO = 4, RECEIVED_VIDEO = 5, VOICE = 6;
    /**
     * The caller's list is held as given, not copied; setMessages replaces it wholesale.
     */
    private List<EMMessage> messages = new ArrayList<>();
    /**
     * The one clip currently loaded, or null when nothing is playing.
     */
    private MediaPlayer player;

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can tell the row kind from the binding's class rather than from
         * the view type.
         */
        final ViewBinding row;

        Holder(ViewBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    public void setMessages(List<EMMessage> messages) {
        this.messages = messages;
        // Redraws every row, since no difference with the old list is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = messages.get(position);
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        switch (message.getType()) {
            case IMAGE:
                return sent ? SENT_IMAGE : RECEIVED_IMAGE;
            case VIDEO:
                return sent ? SENT_VIDEO : RECEIVED_VIDEO;
            case VOICE:
                return VOICE;
            // Text and every other type fall to the text rows, where bindText shows a non-text
            // body as its type name in brackets, for example "[LOCATION]".
            default:
                return sent ? SENT_TXT : RECEIVED_TXT;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case SENT_TXT:
                return new Holder(MiRowSentMessageBinding.inflate(inflater, parent, false));
            case SENT_IMAGE:
                return new Holder(MiRowSentPictureBinding.inflate(inflater, parent, false));
            case RECEIVED_IMAGE:
                return new Holder(MiRowReceivedPictureBinding.inflate(inflater, parent, false));
            case SENT_VIDEO:
                return new Holder(MiRowSentVideoBinding.inflate(inflater, parent, false));
            case RECEIVED_VIDEO:
                return new Holder(MiRowReceivedVideoBinding.inflate(inflater, parent, false));
            case VOICE:
                return new Holder(MiRowReceivedVoiceBinding.inflate(inflater, parent, false));
            // RECEIVED_TXT and any unknown code.
            default:
                return new Holder(MiRowReceivedMessageBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EMMessage message = messages.get(position);
        View root = holder.itemView;
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        // Shared fields are filled first; the branch below then fills the type-specific ones.
        bindCommon(root, message, sent);
        ViewBinding row = holder.row;
        if (row instanceof MiRowSentMessageBinding) {
            MiRowSentMessageBinding b = (MiRowSentMessageBinding) row;
            bindText(b.tvChatcontent, message, Gravity.END);
            // The translation parts of the text row are not used and stay hidden.
            gone(b.subBubble, b.tvSubContent, b.translationStatus);
        } else if (row instanceof MiRowReceivedMessageBinding) {
            MiRowReceivedMessageBinding b = (MiRowReceivedMessageBinding) row;
            bindText(b.tvChatcontent, message, Gravity.START);
            gone(b.subBubble, b.tvSubContent, b.translationStatus);
        } else if (row instanceof MiRowSentPictureBinding) {
            MiRowSentPictureBinding b = (MiRowSentPictureBinding) row;
            // Loads from the local file path, and the loading overlay is hidden right away.
            ImageLoader.loadImage(((EMImageMessageBody) message.getBody()).getLocalUrl(), b.image);
            gone(b.llLoading);
        } else if (row instanceof MiRowReceivedPictureBinding) {
            MiRowReceivedPictureBinding b = (MiRowReceivedPictureBinding) row;
            ImageLoader.loadImage(((EMImageMessageBody) message.getBody()).getLocalUrl(), b.image);
            gone(b.llLoading);
        } else if (row instanceof MiRowSentVideoBinding) {
            MiRowSentVideoBinding b = (MiRowSentVideoBinding) row;
            bindVideo((EMVideoMessageBody) message.getBody(), b.chattingContentIv, b.chattingLengthIv, b.chattingSizeIv);
            gone(b.llLoading);
        } else if (row instanceof MiRowReceivedVideoBinding) {
            MiRowReceivedVideoBinding b = (MiRowReceivedVideoBinding) row;
            bindVideo((EMVideoMessageBody) message.getBody(), b.chattingContentIv, b.chattingLengthIv, b.chattingSizeIv);
        } else if (row instanceof MiRowReceivedVoiceBinding) {
            MiRowReceivedVoiceBinding b = (MiRowReceivedVoiceBinding) row;
            EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
            // 语音只有一种行布局：发出的镜像到另一侧
            root.setLayoutDirection(sent ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            // The length in seconds followed by two single quotes, so 5 is shown as 5''.
            b.tvLength.setText(body.getLength() + "''");
            b.tvLength.setGravity(sent ? Gravity.END : Gravity.START);
            b.ivVoice.setImageResource(R.drawable.icon_audio_play);
            // The unread dot can only appear on received clips.
            b.ivUnreadVoice.setVisibility(!sent && message.isUnread() ? View.VISIBLE : View.GONE);
            // Both the bubble and the icon play the clip from its local file.
            b.bubble.setOnClickListener(v -> play(body.getLocalUrl()));
            b.ivVoice.setOnClickListener(v -> play(body.getLocalUrl()));
        }
    }

    /** Time, avatar and sender of every row; the sending state only on the rows that show it. */
    private void bindCommon(View root, EMMessage message, boolean sent) {
        // Looked up by id rather than through the binding, so every row layout must contain
        // timestamp, iv_userhead and tv_userid; the optional views further down are null-checked.
        TextView time = root.findViewById(R.id.timestamp);
        time.setText(EaseDateUtils.getTimestampString(root.getContext(), new Date(message.getMsgTime())));
        time.setGravity(Gravity.CENTER);
        // Without a user provider there is no profile, so the row shows the default avatar and the
        // raw sender id.
        EaseUser user = EaseIM.getInstance().getUserProvider() == null ? null
                : EaseIM.getInstance().getUserProvider().getUser(message.getFrom());
        ImageView avatar = root.findViewById(R.id.iv_userhead);
        // Only a non-empty avatar url is loaded, drawn round with the default avatar as
        // placeholder.
        if (user != null && user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            ImageLoader.loadImageRound(user.getAvatar(), R.drawable.icon_avater_default, avatar, 100);
        } else {
            avatar.setImageResource(R.drawable.icon_avater_default);
        }
        // 群聊里收到的消息显示发送人
        TextView name = root.findViewById(R.id.tv_userid);
        boolean showName = !sent && message.getChatType() == EMMessage.ChatType.GroupChat;
        name.setVisibility(showName ? View.VISIBLE : View.GONE);
        // Uses the nickname when the profile has one, otherwise the sender id; the text is set
        // even when the name is hidden.
        name.setText(user != null && user.getNickname() != null ? user.getNickname() : message.getFrom());
        // These extras are never shown here; gone skips any that the row lacks.
        gone(root.findViewById(R.id.img_vip), root.findViewById(R.id.say_hi), root.findViewById(R.id.tv_ack),
                root.findViewById(R.id.tv_delivered), root.findViewById(R.id.percentage));
        View progress = root.findViewById(R.id.progress_bar);
        if (progress != null) {
            // The spinner shows while the message is still in CREATE state; a FAIL status shows
            // the status icon instead.
            progress.setVisibility(message.status() == EMMessage.Status.CREATE ? View.VISIBLE : View.GONE);
        }
        View status = root.findViewById(R.id.msg_status);
        if (status != null) {
            status.setVisibility(message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        }
    }

    private void bindText(TextView content, EMMessage message, int gravity) {
        content.setGravity(gravity);
        content.setText(message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "[" + message.getType().name() + "]");
    }

    private void bindVideo(EMVideoMessageBody body, ImageView cover, TextView length, TextView size) {
        ImageLoader.loadImage(body.getLocalThumb(), cover);
        // Formats seconds as mm:ss, so 75 gives 01:15; minutes are not capped, so 3700 gives
        // 61:40.
        length.setText(String.format(Locale.getDefault(), "%02d:%02d", body.getDuration() / 60, body.getDuration() % 60));
        size.setVisibility(View.GONE);
    }

    private void play(String path) {
        // Frees the clip in progress first, so tapping another voice row switches playback and
        // tapping the same row restarts it.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // Frees the player as soon as the clip ends, so player returns to null.
            player.setOnCompletionListener(mp -> release());
            // Prepares synchronously before starting playback.
            player.prepare();
            player.start();
        } catch (Exception e) {
            // A missing or unreadable file just frees the player; the user sees no error.
            release();
        }
    }

    /**
     * Package-private so EaseMiChatLayout can call it on detach; a second call finds player null
     * and does nothing.
     */
    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private static void gone(View... views) {
        for (View view : views) {
            // Null entries are skipped, so callers can pass views that a given row layout does not
            // have.
            if (view != null) view.setVisibility(View.GONE);
        }
    }
}
