/*
 * Gives typed, final references to the seven child views of the layout_list_group_item layout
 * under its RelativeLayout root. Both inflate overloads build the view tree and hand it to bind,
 * and callers with an already inflated view can call bind directly. bind looks up every required
 * id, so a returned instance never holds a null view. The fields are final, so one instance stays
 * tied to the one view tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class LayoutListGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView enterGroup;

  @NonNull
  public final TextView femaleNum;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RecyclerView itemListView;

  @NonNull
  public final TextView maleNum;

  @NonNull
  public final TextView name;

  private LayoutListGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull TextView enterGroup, @NonNull TextView femaleNum, @NonNull ImageView imgHead,
      @NonNull RecyclerView itemListView, @NonNull TextView maleNum, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.enterGroup = enterGroup;
    this.femaleNum = femaleNum;
    this.imgHead = imgHead;
    this.itemListView = itemListView;
    this.maleNum = maleNum;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a container and is not
    // attached; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent is still passed so the root's layout attributes can be turned into
    // LayoutParams for that parent.
    View root = inflater.inflate(R.layout.layout_list_group_item, parent, false);
    // Attaching is done here by hand, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListGroupItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any null lookup leaves this labelled block early. Ids are checked in the order desc,
    // enter_group, female_num, img_head, item_list_view, male_num, name, so if both desc and name
    // are absent only desc is reported.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.enter_group;
      TextView enterGroup = rootView.findViewById(id);
      if (enterGroup == null) {
        break missingId;
      }

      id = R.id.female_num;
      TextView femaleNum = rootView.findViewById(id);
      if (femaleNum == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.item_list_view;
      RecyclerView itemListView = rootView.findViewById(id);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.male_num;
      TextView maleNum = rootView.findViewById(id);
      if (maleNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutListGroupItemBinding((RelativeLayout) rootView, desc, enterGroup,
          femaleNum, imgHead, itemListView, maleNum, name);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
