/*
 * Gives typed, final access to every view the activity_user_info layout exposes, under a
 * CoordinatorLayout root. These include ImageViews, TextViews, RelativeLayout rows, a
 * RecyclerView, a SwitchButton, a plain mask View and two nested bindings for included layouts.
 * Both inflate overloads funnel into bind, which resolves 28 ids in alphabetical order. For the
 * two included layouts, bind passes the found view to that layout's own bind. The object is built
 * only after every lookup succeeds; the first null lookup throws with that id's resource name.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bgAvter;

  @NonNull
  public final TextView birth;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView imgAvter;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView job;

  /**
   * This is not a view but a binding over the subtree found under layout_date_select, so the
   * included layout's children are reached through it.
   */
  @NonNull
  public final LayoutDateSelectBinding layoutDateSelect;

  /**
   * Like layoutDateSelect, this holds a binding for the subtree under layout_select rather than
   * the raw view.
   */
  @NonNull
  public final LayoutSelectBinding layoutSelect;

  @NonNull
  public final RecyclerView listView;

  /**
   * Typed only as View, so any view class under the mask id satisfies the lookup and no subclass
   * cast is applied.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlBirth;

  @NonNull
  public final RelativeLayout rlGallery;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlJob;

  @NonNull
  public final RelativeLayout rlNick;

  @NonNull
  public final RelativeLayout rlPersonalityLabel;

  @NonNull
  public final RelativeLayout rlPersonalityLabelList;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlStudy;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView study;

  @NonNull
  public final SwitchButton switchSex;

  @NonNull
  public final TextView wechatNo;

  @NonNull
  public final TextView weight;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * is non-null. Parameter order must match the argument list at the end of bind. Many parameters
   * share a type, so swapping two of them would compile without error and bind the wrong views.
   */
  private ActivityUserInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bgAvter,
      @NonNull TextView birth, @NonNull TextView desc, @NonNull TextView height,
      @NonNull ImageView imgAvter, @NonNull ImageView imgBack, @NonNull TextView job,
      @NonNull LayoutDateSelectBinding layoutDateSelect, @NonNull LayoutSelectBinding layoutSelect,
      @NonNull RecyclerView listView, @NonNull View mask, @NonNull TextView name,
      @NonNull RelativeLayout rlBirth, @NonNull RelativeLayout rlGallery,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlJob,
      @NonNull RelativeLayout rlNick, @NonNull RelativeLayout rlPersonalityLabel,
      @NonNull RelativeLayout rlPersonalityLabelList, @NonNull RelativeLayout rlSex,
      @NonNull RelativeLayout rlStudy, @NonNull RelativeLayout rlWechat,
      @NonNull RelativeLayout rlWeight, @NonNull TextView sex, @NonNull TextView study,
      @NonNull SwitchButton switchSex, @NonNull TextView wechatNo, @NonNull TextView weight) {
    this.rootView = rootView;
    this.bgAvter = bgAvter;
    this.birth = birth;
    this.desc = desc;
    this.height = height;
    this.imgAvter = imgAvter;
    this.imgBack = imgBack;
    this.job = job;
    this.layoutDateSelect = layoutDateSelect;
    this.layoutSelect = layoutSelect;
    this.listView = listView;
    this.mask = mask;
    this.name = name;
    this.rlBirth = rlBirth;
    this.rlGallery = rlGallery;
    this.rlHeight = rlHeight;
    this.rlJob = rlJob;
    this.rlNick = rlNick;
    this.rlPersonalityLabel = rlPersonalityLabel;
    this.rlPersonalityLabelList = rlPersonalityLabelList;
    this.rlSex = rlSex;
    this.rlStudy = rlStudy;
    this.rlWechat = rlWechat;
    this.rlWeight = rlWeight;
    this.sex = sex;
    this.study = study;
    this.switchSex = switchSex;
    this.wechatNo = wechatNo;
    this.weight = weight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's CoordinatorLayout root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Example: rl_job is the sixteenth of 28 lookups. If it is missing, bind breaks after fifteen
    // successes with id set to R.id.rl_job. Views after it, such as sex or weight, are never
    // checked, so one call reports at most one missing id.
    missingId: {
      id = R.id.bg_avter;
      // findViewById returns whatever view carries the id. If that view is not an ImageView, this
      // assignment throws ClassCastException rather than taking the missingId path.
      ImageView bgAvter = rootView.findViewById(id);
      if (bgAvter == null) {
        break missingId;
      }

      id = R.id.birth;
      TextView birth = rootView.findViewById(id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.img_avter;
      ImageView imgAvter = rootView.findViewById(id);
      if (imgAvter == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.layout_date_select;
      // The view is fetched as a plain View and then handed to LayoutDateSelectBinding.bind, which
      // resolves the included layout's children. An exception thrown inside that call leaves this
      // method directly, and the remaining ids go unchecked.
      View layoutDateSelect = rootView.findViewById(id);
      if (layoutDateSelect == null) {
        break missingId;
      }
      LayoutDateSelectBinding binding_layoutDateSelect = LayoutDateSelectBinding.bind(layoutDateSelect);

      id = R.id.layout_select;
      // This uses the same two-step pattern: a null here reports layout_select, while failures
      // inside the included layout come from LayoutSelectBinding.bind.
      View layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }
      LayoutSelectBinding binding_layoutSelect = LayoutSelectBinding.bind(layoutSelect);

      id = R.id.list_view;
      // Only the view is resolved here; bind attaches no adapter or layout manager to it.
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_birth;
      RelativeLayout rlBirth = rootView.findViewById(id);
      if (rlBirth == null) {
        break missingId;
      }

      id = R.id.rl_gallery;
      RelativeLayout rlGallery = rootView.findViewById(id);
      if (rlGallery == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = rootView.findViewById(id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_job;
      RelativeLayout rlJob = rootView.findViewById(id);
      if (rlJob == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      RelativeLayout rlNick = rootView.findViewById(id);
      if (rlNick == null) {
        break missingId;
      }

      id = R.id.rl_personality_label;
      RelativeLayout rlPersonalityLabel = rootView.findViewById(id);
      if (rlPersonalityLabel == null) {
        break missingId;
      }

      id = R.id.rl_personality_label_list;
      RelativeLayout rlPersonalityLabelList = rootView.findViewById(id);
      if (rlPersonalityLabelList == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_study;
      RelativeLayout rlStudy = rootView.findViewById(id);
      if (rlStudy == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = rootView.findViewById(id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.study;
      TextView study = rootView.findViewById(id);
      if (study == null) {
        break missingId;
      }

      id = R.id.switch_sex;
      // SwitchButton comes from the com.kyleduo.switchbutton library; the lookup only checks that
      // a view of that class carries the id.
      SwitchButton switchSex = rootView.findViewById(id);
      if (switchSex == null) {
        break missingId;
      }

      id = R.id.wechat_no;
      TextView wechatNo = rootView.findViewById(id);
      if (wechatNo == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout requires the root passed to bind to be that class. The two
      // nested bindings are passed here in place of their raw views.
      return new ActivityUserInfoBinding((CoordinatorLayout) rootView, bgAvter, birth, desc, height,
          imgAvter, imgBack, job, binding_layoutDateSelect, binding_layoutSelect, listView, mask,
          name, rlBirth, rlGallery, rlHeight, rlJob, rlNick, rlPersonalityLabel,
          rlPersonalityLabelList, rlSex, rlStudy, rlWechat, rlWeight, sex, study, switchSex,
          wechatNo, weight);
    }
    // This point is reachable only via a break, so id holds the first id whose lookup returned
    // null, and getResourceName can name it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
