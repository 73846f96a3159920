/*
 * Turns the fragment_login layout into a set of typed view references: inflate creates the views
 * and bind resolves seven children, a Button, a CheckBox, two EditTexts, an ImageView and two
 * TextViews, under the ConstraintLayout root. Every lookup must succeed before the private
 * constructor runs, so a FragmentLoginBinding never holds a null field; reading or writing the
 * views' contents is left to the caller.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText etLoginName;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final ImageView ivLoginIcon;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  /**
   * The two EditText and two TextView parameters share types, so the argument order in bind must
   * match this list or views would land in the wrong fields without any compile error.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbSelect, @NonNull EditText etLoginName, @NonNull EditText etLoginPwd,
      @NonNull ImageView ivLoginIcon, @NonNull TextView tvAgreement,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbSelect = cbSelect;
    this.etLoginName = etLoginName;
    this.etLoginPwd = etLoginPwd;
    this.ivLoginIcon = ivLoginIcon;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; with attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends up in the thrown message.
    int id;
    missingId: {
      // Checks run from btn_login to tv_get_code; if cb_select and tv_agreement are both missing,
      // the thrown message names cb_select because it is reached first.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      EditText etLoginName = rootView.findViewById(id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText etLoginPwd = rootView.findViewById(id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.iv_login_icon;
      ImageView ivLoginIcon = rootView.findViewById(id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, cbSelect, etLoginName,
          etLoginPwd, ivLoginIcon, tvAgreement, tvGetCode);
    }
    // The ID left in id is turned into its full resource name, e.g. one ending in id/tv_get_code
    // when only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
