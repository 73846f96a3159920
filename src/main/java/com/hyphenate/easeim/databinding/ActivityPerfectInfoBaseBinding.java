/*
 * Binds this screen's CoordinatorLayout root to nine children: two ImageViews, a TextView, two
 * EditTexts, two SwitchButtons, a plain View and an included date-select layout, which is wrapped
 * in its own LayoutDateSelectBinding. inflate builds the layout and calls bind. bind resolves each
 * id in the order the fields are declared and binds the included layout as soon as it is found. It
 * throws a NullPointerException naming the first id missing from the root.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityPerfectInfoBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; all nine fields are found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView avater;

  @NonNull
  public final TextView birth;

  @NonNull
  public final ImageView imgNext;

  /**
   * A nested binding rather than a view, built by passing the view with id layout_date_select to
   * LayoutDateSelectBinding.bind. Its own fields are the way in to the views of the included
   * layout.
   */
  @NonNull
  public final LayoutDateSelectBinding layoutDateSelect;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final EditText nick;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final SwitchButton switchSex;

  @NonNull
  public final EditText wechat;

  private ActivityPerfectInfoBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView avater, @NonNull TextView birth, @NonNull ImageView imgNext,
      @NonNull LayoutDateSelectBinding layoutDateSelect, @NonNull View mask, @NonNull EditText nick,
      @NonNull SwitchButton switchBtn, @NonNull SwitchButton switchSex, @NonNull EditText wechat) {
    this.rootView = rootView;
    this.avater = avater;
    this.birth = birth;
    this.imgNext = imgNext;
    this.layoutDateSelect = layoutDateSelect;
    this.mask = mask;
    this.nick = nick;
    this.switchBtn = switchBtn;
    this.switchSex = switchSex;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_perfect_info_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectInfoBaseBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avater;
      ImageView avater = rootView.findViewById(id);
      if (avater == null) {
        break missingId;
      }

      id = R.id.birth;
      TextView birth = rootView.findViewById(id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.layout_date_select;
      View layoutDateSelect = rootView.findViewById(id);
      if (layoutDateSelect == null) {
        break missingId;
      }
      // This runs before the mask lookup, so the included layout is bound before mask, nick,
      // switch_btn, switch_sex and wechat are looked up. Whatever this call does on a bad include
      // therefore happens ahead of those checks.
      LayoutDateSelectBinding binding_layoutDateSelect = LayoutDateSelectBinding.bind(layoutDateSelect);

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.nick;
      EditText nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.switch_sex;
      SwitchButton switchSex = rootView.findViewById(id);
      if (switchSex == null) {
        break missingId;
      }

      id = R.id.wechat;
      EditText wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. The nested
      // binding, not the raw included view, is what goes into the constructor.
      return new ActivityPerfectInfoBaseBinding((CoordinatorLayout) rootView, avater, birth,
          imgNext, binding_layoutDateSelect, mask, nick, switchBtn, switchSex, wechat);
    }
    // getResourceName renders the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
