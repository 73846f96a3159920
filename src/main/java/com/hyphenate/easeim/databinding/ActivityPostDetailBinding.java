/*
 * Gives typed access to the 25 required views of the activity_post_detail layout under a
 * CoordinatorLayout root. These range from text and image views to two RecyclerViews, two
 * RelativeLayouts, a MyJzvdStd and a nested LayoutPageGuardBinding. Either inflate overload
 * inflates the layout, optionally adds it to a parent and hands the root to bind. bind checks the
 * ids one after another in field order, converts the layout_page_guard view into its own binding
 * along the way, and constructs the instance only after every check passes, so no field is ever
 * null.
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
import com.hyphenate.easeim.widget.MyJzvdStd;

public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its CoordinatorLayout type, so callers can use it as
   * activity content without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView audioPlayer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discussNum;

  @NonNull
  public final ImageView god;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDiscuss;

  /**
   * A RecyclerView despite its name; bind throws ClassCastException if the view under img_list is
   * of another class.
   */
  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgVip;

  /**
   * Nested binding over the layout_page_guard view; that view's children are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final LayoutPageGuardBinding layoutPageGuard;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView loveNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView real;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final MyJzvdStd videoPlayer;

  /**
   * Private so that instances come only from bind, after each argument has been found non-null.
   */
  private ActivityPostDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView audioPlayer, @NonNull ImageView avatar, @NonNull TextView content,
      @NonNull ImageView cover, @NonNull TextView date, @NonNull TextView discussNum,
      @NonNull ImageView god, @NonNull ImageView imgBack, @NonNull ImageView imgDiscuss,
      @NonNull RecyclerView imgList, @NonNull ImageView imgLove, @NonNull ImageView imgMore,
      @NonNull ImageView imgPost, @NonNull ImageView imgVip,
      @NonNull LayoutPageGuardBinding layoutPageGuard, @NonNull RecyclerView listView,
      @NonNull TextView loveNum, @NonNull TextView name, @NonNull ImageView real,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlCover, @NonNull ImageView sex,
      @NonNull TextView time, @NonNull TextView tvDiscuss, @NonNull MyJzvdStd videoPlayer) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.avatar = avatar;
    this.content = content;
    this.cover = cover;
    this.date = date;
    this.discussNum = discussNum;
    this.god = god;
    this.imgBack = imgBack;
    this.imgDiscuss = imgDiscuss;
    this.imgList = imgList;
    this.imgLove = imgLove;
    this.imgMore = imgMore;
    this.imgPost = imgPost;
    this.imgVip = imgVip;
    this.layoutPageGuard = layoutPageGuard;
    this.listView = listView;
    this.loveNum = loveNum;
    this.name = name;
    this.real = real;
    this.rlAudio = rlAudio;
    this.rlCover = rlCover;
    this.sex = sex;
    this.time = time;
    this.tvDiscuss = tvDiscuss;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so inflate returns the CoordinatorLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With 25 sequential checks, only the first absent id is reported. If both god and sex are
    // missing, the block breaks at god, the seventh lookup, so id holds R.id.god and sex is never
    // reached.
    missingId: {
      id = R.id.audio_player;
      ImageView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.discuss_num;
      TextView discussNum = rootView.findViewById(id);
      if (discussNum == null) {
        break missingId;
      }

      id = R.id.god;
      ImageView god = rootView.findViewById(id);
      if (god == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_discuss;
      ImageView imgDiscuss = rootView.findViewById(id);
      if (imgDiscuss == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_love;
      ImageView imgLove = rootView.findViewById(id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = rootView.findViewById(id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.layout_page_guard;
      View layoutPageGuard = rootView.findViewById(id);
      if (layoutPageGuard == null) {
        break missingId;
      }
      // The nested bind runs immediately, so it works on the layout_page_guard subtree before
      // list_view and the nine later ids are checked.
      LayoutPageGuardBinding binding_layoutPageGuard = LayoutPageGuardBinding.bind(layoutPageGuard);

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.love_num;
      TextView loveNum = rootView.findViewById(id);
      if (loveNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.real;
      ImageView real = rootView.findViewById(id);
      if (real == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = rootView.findViewById(id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_discuss;
      TextView tvDiscuss = rootView.findViewById(id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The MyJzvdStd cast happens at this assignment; a different class under video_player throws
      // ClassCastException, not the missing-view exception.
      MyJzvdStd videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as two ImageViews, still compiles but stores the wrong views in those fields.
      return new ActivityPostDetailBinding((CoordinatorLayout) rootView, audioPlayer, avatar,
          content, cover, date, discussNum, god, imgBack, imgDiscuss, imgList, imgLove, imgMore,
          imgPost, imgVip, binding_layoutPageGuard, listView, loveNum, name, real, rlAudio, rlCover,
          sex, time, tvDiscuss, videoPlayer);
    }
    // Reached only by a break; getResourceName turns the failed id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
