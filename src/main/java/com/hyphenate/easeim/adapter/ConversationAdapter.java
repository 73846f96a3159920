/*
 * Renders chat conversation rows from ConversationUseInfoBean wrappers, each carrying an
 * EMConversation plus an optional nickname, avatar URL and ext JSON. convert writes defaults
 * first, then takes name, avatar and ext either from the wrapper or from the EaseIM user profile
 * provider. The ext decides the VIP badge, and the last message supplies the time and preview.
 */
package com.hyphenate.easeim.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.ConversationUseInfoBean;
import com.hyphenate.easeim.databean.ExtBean;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.easeui.utils.EaseDateUtils;

import java.util.Date;
import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<ConversationUseInfoBean, BaseViewHolder> {

    public ConversationAdapter(@Nullable List<ConversationUseInfoBean> data) {
        super(R.layout.item_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationUseInfoBean warpperBean) {
        EMConversation conversation = warpperBean.conversation;
        ImageView imgAvatar = helper.getView(R.id.avatar);
        // The count is shown as text, and the badge is hidden when it is below 1, so zero unread
        // shows no badge.
        int num = conversation.getUnreadMsgCount();
        helper.setText(R.id.num, "" + num);
        helper.setGone(R.id.num, conversation.getUnreadMsgCount() < 1);
        String conversationId = conversation.conversationId();
        // Rows are recycled, so the id as name and the default avatar are reset here. Without
        // this, a row with no provider user or nickname would keep the previous conversation's
        // values.
        helper.setText(R.id.name, conversationId);
        helper.setImageResource(R.id.avatar, R.drawable.icon_avater_default);
        String ext = null;
        // An empty wrapper avatarUrl sends the lookup to the profile provider by conversation id.
        // Otherwise the wrapper's nickname, avatar and ext are used as they are.
        if (TextUtils.isEmpty(warpperBean.avatarUrl)) {
            EaseUserProfileProvider easeUserProfileProvider = EaseIM.getInstance().getUserProvider();
            if (easeUserProfileProvider != null) {
                EaseUser user = easeUserProfileProvider.getUser(conversationId);
                if (user != null) {
                    if (!TextUtils.isEmpty(user.getNickname())) {
                        helper.setText(R.id.name, user.getNickname());
                    }
                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        ImageLoader.loadImageRound(user.getAvatar(), R.drawable.icon_avater_default, imgAvatar, 100);
                    }
                    ext = user.getExt();
                }
            }
        } else {
            helper.setText(R.id.name, warpperBean.nickname);
            ImageLoader.loadImageRound(warpperBean.avatarUrl, R.drawable.icon_avater_default, imgAvatar, 100);
            ext = warpperBean.ext;
        }

        // The VIP icon shows only when ext parses to an ExtBean with a nonzero memberStatus. An
        // empty ext hides it, and malformed JSON makes Gson throw.
        if (TextUtils.isEmpty(ext)) {
            helper.setGone(R.id.img_vip, true);
        } else {
            ExtBean extBean = new Gson().fromJson(ext, ExtBean.class);
            helper.setGone(R.id.img_vip, extBean == null || extBean.getMemberStatus() == 0);
        }
        EMMessage lastMessage = conversation.getLastMessage();
        // Time and preview are cleared first, so a conversation without a last message shows
        // neither.
        helper.setText(R.id.time, "");
        String text = "";
        if (lastMessage != null){
            helper.setText(R.id.time, EaseDateUtils.getTimestampString(imgAvatar.getContext(), new Date(lastMessage.getMsgTime())));
            if (lastMessage.getBody() != null) {
                // Text messages preview their body text and the listed types show a bracketed tag.
                // Any other type leaves the preview empty.
                switch (lastMessage.getType()) {
                    case TXT:
                        text = lastMessage.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) lastMessage.getBody()).getMessage() : "";
                        break;
                    case IMAGE:
                        text = "[图片]";
                        break;
                    case VIDEO:
                        text = "[视频]";
                        break;
                    case LOCATION:
                        text = "[位置]";
                        break;
                    case VOICE:
                        text = "[语音]";
                        break;
                    case FILE:
                        text = "[文件]";
                        break;
                    case CMD:
                        text = "[透传]";
                        break;

                    case CUSTOM:
                        text = "[自定义]";
                        break;
                }
            }
        }
        helper.setText(R.id.content, text);
    }
}
