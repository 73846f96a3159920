/*
 * Gives the name-authentication layout typed access to its two text inputs, an ensure text view
 * and a back image. inflate creates the activity_auth_name tree and passes it to bind. bind checks
 * the four children in order and throws on the first absent one, so a returned binding always has
 * every field set.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityAuthNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editIdNum;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView ensure;

  @NonNull
  public final ImageView imgBack;

  /**
   * editIdNum and editName are both EditText, so their position here and in the call from bind
   * decides which field points at which input.
   */
  private ActivityAuthNameBinding(@NonNull LinearLayout rootView, @NonNull EditText editIdNum,
      @NonNull EditText editName, @NonNull TextView ensure, @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.editIdNum = editIdNum;
    this.editName = editName;
    this.ensure = ensure;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes layout params; parent must be non-null
    // if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_auth_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edit_id_num;
      EditText editIdNum = rootView.findViewById(id);
      if (editIdNum == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.ensure;
      TextView ensure = rootView.findViewById(id);
      if (ensure == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAuthNameBinding((LinearLayout) rootView, editIdNum, editName, ensure,
          imgBack);
    }
    // If edit_id_num is found but edit_name is not, id still equals R.id.edit_name when the break
    // lands here, so that name is reported and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
