/*
 * Inflates or binds the mi_layout_chat resource and exposes its message list, input menu and voice
 * recorder as typed fields on a RelativeLayout root. Both inflate overloads route through bind.
 * bind resolves layout_chat_message, layout_menu and voice_recorder in that order and throws,
 * naming the first missing id, so every field of a returned binding is non-null. The custom view
 * types are assigned from the generic findViewById. An id found on a view of another class
 * therefore fails with ClassCastException in bind.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.ui.chat.EaseMiChatInputMenu;
import com.hyphenate.easeim.ui.chat.EaseMiVoiceRecorderView;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;

public final class MiLayoutChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EaseChatMessageListLayout layoutChatMessage;

  @NonNull
  public final EaseMiChatInputMenu layoutMenu;

  @NonNull
  public final EaseMiVoiceRecorderView voiceRecorder;

  private MiLayoutChatBinding(@NonNull RelativeLayout rootView,
      @NonNull EaseChatMessageListLayout layoutChatMessage,
      @NonNull EaseMiChatInputMenu layoutMenu, @NonNull EaseMiVoiceRecorderView voiceRecorder) {
    this.rootView = rootView;
    this.layoutChatMessage = layoutChatMessage;
    this.layoutMenu = layoutMenu;
    this.voiceRecorder = voiceRecorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiLayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the layout root itself rather than parent.
    // addView below does the attaching when asked, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.mi_layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiLayoutChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_chat_message;
      EaseChatMessageListLayout layoutChatMessage = rootView.findViewById(id);
      if (layoutChatMessage == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      EaseMiChatInputMenu layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.voice_recorder;
      EaseMiVoiceRecorderView voiceRecorder = rootView.findViewById(id);
      if (voiceRecorder == null) {
        break missingId;
      }

      return new MiLayoutChatBinding((RelativeLayout) rootView, layoutChatMessage, layoutMenu,
          voiceRecorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
