package com.hyphenate.chat;

import com.hyphenate.EMError;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IM SDK's EMChatManager: each user's conversations held in memory. A message
 * sent is appended to the sender's conversation and delivered, unread, to the other user's (single
 * chat) or to every other member's (group chat) conversation.
 */
public class EMChatManager {
    private final EMClient client;
    /** User name to that user's conversations by id, in the order they began. */
    private final Map<String, Map<String, EMConversation>> store = new ConcurrentHashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The signed-in user's conversations by id; empty when nobody is signed in. */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return new HashMap<>();
        }
        Map<String, EMConversation> all = conversationsOf(user);
        synchronized (all) {
            return new LinkedHashMap<>(all);
        }
    }

    public EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        return user == null ? null : conversationsOf(user).get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        return createIfNotExists ? conversationOf(user, id, type) : conversationsOf(user).get(id);
    }

    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            message.fail(EMError.GENERAL_ERROR, "not logged in");
            return;
        }
        message.setSent(user);
        EMConversation.EMConversationType type = EMConversation.EMConversationType.valueOf(message.getChatType().name());
        conversationOf(user, message.getTo(), type).appendMessage(message);
        if (type == EMConversation.EMConversationType.Chat) {
            if (!message.getTo().equals(user)) {
                conversationOf(message.getTo(), user, type).appendMessage(message.received());
            }
        } else if (type == EMConversation.EMConversationType.GroupChat) {
            for (String member : client.groupManager().membersOf(message.getTo())) {
                if (!member.equals(user)) {
                    conversationOf(member, message.getTo(), type).appendMessage(message.received());
                }
            }
        }
        message.succeed();
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        return store.computeIfAbsent(user, u -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private EMConversation conversationOf(String user, String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> all = conversationsOf(user);
        synchronized (all) {
            EMConversation conversation = all.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id, type);
                all.put(id, conversation);
            }
            return conversation;
        }
    }
}
