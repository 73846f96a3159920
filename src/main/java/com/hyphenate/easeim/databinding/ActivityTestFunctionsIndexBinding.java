/*
 * Holds typed references to the activity_test_functions_index layout: a LinearLayout root with an
 * EaseTitleBar, three EditText fields and two Buttons. Every creation path ends in bind, including
 * both inflate overloads. bind looks each child up by id in alphabetical order and constructs the
 * object only if all six are found. The fields are public and final, so each binding keeps
 * pointing at the same views. getRoot returns the LinearLayout that contains them.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class ActivityTestFunctionsIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMuteGroupMember;

  @NonNull
  public final Button btnPresenceUsername;

  @NonNull
  public final EditText etMuteGroupId;

  @NonNull
  public final EditText etMuteGroupMember;

  @NonNull
  public final EditText etPresenceUsername;

  @NonNull
  public final EaseTitleBar titleBar;

  /**
   * The constructor is private, so instances come only from bind, after all six arguments have
   * been checked for null.
   */
  private ActivityTestFunctionsIndexBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMuteGroupMember, @NonNull Button btnPresenceUsername,
      @NonNull EditText etMuteGroupId, @NonNull EditText etMuteGroupMember,
      @NonNull EditText etPresenceUsername, @NonNull EaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnMuteGroupMember = btnMuteGroupMember;
    this.btnPresenceUsername = btnPresenceUsername;
    this.etMuteGroupId = etMuteGroupId;
    this.etMuteGroupMember = etMuteGroupMember;
    this.etPresenceUsername = etPresenceUsername;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestFunctionsIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestFunctionsIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. Attaching,
    // if requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_test_functions_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestFunctionsIndexBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Example: if btn_mute_group_member and btn_presence_username are found but et_mute_group_id
    // is missing, the third check breaks with id set to R.id.et_mute_group_id. The three later
    // lookups never run.
    missingId: {
      id = R.id.btn_mute_group_member;
      Button btnMuteGroupMember = rootView.findViewById(id);
      if (btnMuteGroupMember == null) {
        break missingId;
      }

      id = R.id.btn_presence_username;
      Button btnPresenceUsername = rootView.findViewById(id);
      if (btnPresenceUsername == null) {
        break missingId;
      }

      id = R.id.et_mute_group_id;
      EditText etMuteGroupId = rootView.findViewById(id);
      if (etMuteGroupId == null) {
        break missingId;
      }

      id = R.id.et_mute_group_member;
      EditText etMuteGroupMember = rootView.findViewById(id);
      if (etMuteGroupMember == null) {
        break missingId;
      }

      id = R.id.et_presence_username;
      EditText etPresenceUsername = rootView.findViewById(id);
      if (etPresenceUsername == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // findViewById searches rootView and all of its descendants, so a match anywhere in the tree
      // counts. If the view found is not an EaseTitleBar, the assignment throws
      // ClassCastException.
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new ActivityTestFunctionsIndexBinding((LinearLayout) rootView, btnMuteGroupMember,
          btnPresenceUsername, etMuteGroupId, etMuteGroupMember, etPresenceUsername, titleBar);
    }
    // This point is reached only through a break, so id holds exactly the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
