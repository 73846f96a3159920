/*
 * Gives typed access to the ten child views of R.layout.activity_recharge and to its LinearLayout
 * root. Either inflate overload inflates the layout, then hands the root to bind. bind searches
 * the tree for each ID in turn, aborts with a NullPointerException naming the first ID not found,
 * and otherwise builds the binding. Public fields are final, so callers read them directly, and
 * there is no way to swap a view after binding.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkAli;

  @NonNull
  public final ImageView checkWechat;

  @NonNull
  public final TextView historyListBtn;

  @NonNull
  public final ImageView iconAli;

  @NonNull
  public final ImageView iconWechat;

  @NonNull
  public final ImageView imgBack;

  /**
   * The binding only holds this reference. Adapter and layout manager setup is left to whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout rlAli;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvCoin;

  /**
   * Private, so every instance comes from bind with all ten views already checked as present.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkAli,
      @NonNull ImageView checkWechat, @NonNull TextView historyListBtn,
      @NonNull ImageView iconAli, @NonNull ImageView iconWechat, @NonNull ImageView imgBack,
      @NonNull RecyclerView listView, @NonNull RelativeLayout rlAli,
      @NonNull RelativeLayout rlWechat, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.checkAli = checkAli;
    this.checkWechat = checkWechat;
    this.historyListBtn = historyListBtn;
    this.iconAli = iconAli;
    this.iconWechat = iconWechat;
    this.imgBack = imgBack;
    this.listView = listView;
    this.rlAli = rlAli;
    this.rlWechat = rlWechat;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the inflater from attaching, so the root can get layout
    // params from parent and still be added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order, from check_ali to tv_coin. For example, if
    // history_list_btn and tv_coin are both absent, the loop breaks at history_list_btn, the third
    // lookup, and tv_coin is never searched for.
    missingId: {
      id = R.id.check_ali;
      ImageView checkAli = rootView.findViewById(id);
      if (checkAli == null) {
        break missingId;
      }

      id = R.id.check_wechat;
      ImageView checkWechat = rootView.findViewById(id);
      if (checkWechat == null) {
        break missingId;
      }

      id = R.id.history_list_btn;
      TextView historyListBtn = rootView.findViewById(id);
      if (historyListBtn == null) {
        break missingId;
      }

      id = R.id.icon_ali;
      ImageView iconAli = rootView.findViewById(id);
      if (iconAli == null) {
        break missingId;
      }

      id = R.id.icon_wechat;
      ImageView iconWechat = rootView.findViewById(id);
      if (iconWechat == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_ali;
      RelativeLayout rlAli = rootView.findViewById(id);
      if (rlAli == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = rootView.findViewById(id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast then requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new ActivityRechargeBinding((LinearLayout) rootView, checkAli, checkWechat,
          historyListBtn, iconAli, iconWechat, imgBack, listView, rlAli, rlWechat, tvCoin);
    }
    // The message carries the resource name of the failing ID, not its number, so the absent view
    // can be matched to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
