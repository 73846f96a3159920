/*
 * Hands out the app-wide bus singleton; every instance returns the same object.
 */
package com.hyphenate.easeim.section.chat.viewmodel;

import androidx.lifecycle.ViewModel;

import com.hyphenate.easeim.event.MimiLiveDataBus;

/**
 * 消息变化：聊天页发出消息后在 "message_change" 上发 EaseEvent
 */
public class MessageViewModel extends ViewModel {

    public MimiLiveDataBus getMessageChange() {
        return MimiLiveDataBus.get();
    }
}
