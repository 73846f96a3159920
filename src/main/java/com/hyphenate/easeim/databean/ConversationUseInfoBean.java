/*
 * Pairs a chat conversation with its avatar URL, nickname, numeric type and extra string.
 */
package com.hyphenate.easeim.databean;

import com.hyphenate.chat.EMConversation;

public class ConversationUseInfoBean {

    public EMConversation conversation;

    public String avatarUrl;
    public String nickname;
    public int type;
    public String ext;
}
