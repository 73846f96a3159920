/*
 * Binds fragment_mi_chat_list, whose one tracked child is an EaseMiChatLayout with ID layout_chat
 * inside a LinearLayout root; inflate builds the views and bind finds that child, throwing if it
 * is absent.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.ui.chat.EaseMiChatLayout;

public final class FragmentMiChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EaseMiChatLayout layoutChat;

  private FragmentMiChatListBinding(@NonNull LinearLayout rootView,
      @NonNull EaseMiChatLayout layoutChat) {
    this.rootView = rootView;
    this.layoutChat = layoutChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters at this step; addView below attaches
    // the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mi_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiChatListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends up in the thrown message.
    int id;
    missingId: {
      id = R.id.layout_chat;
      // The found view is assigned as EaseMiChatLayout, so a view with this ID of another type
      // would fail with ClassCastException.
      EaseMiChatLayout layoutChat = rootView.findViewById(id);
      if (layoutChat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element has to be one.
      return new FragmentMiChatListBinding((LinearLayout) rootView, layoutChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
