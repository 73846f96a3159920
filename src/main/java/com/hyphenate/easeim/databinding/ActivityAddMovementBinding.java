/*
 * Binds the add-movement screen into one object of typed, final fields. Its CoordinatorLayout root
 * holds a text editor, audio, photo and video controls, a list, a switch and several labels. The
 * inflate overloads create the tree from activity_add_movement and delegate to bind. bind looks up
 * the fifteen children in a fixed order, wraps the voice sub-layout in its own binding, and
 * constructs the object only after every lookup has succeeded. Because all fields are set only in
 * the private constructor, a returned binding never holds a partial set of views.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.hyphenate.easeim.widget.SampleCoverVideo;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAddMovementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final ImageView audioPlayer;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LayoutVoiceBinding layoutVoice;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MyJzvdStd mediaPlayer;

  @NonNull
  public final TextView photo;

  @NonNull
  public final TextView release;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView site;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView video;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Argument order must match the call in bind exactly; many parameters share a type (TextView,
   * ImageView), so swapping two would still compile yet wire the wrong view to a field.
   */
  private ActivityAddMovementBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView audio,
      @NonNull ImageView audioPlayer, @NonNull EditText content, @NonNull ImageView imgBack,
      @NonNull LayoutVoiceBinding layoutVoice, @NonNull RecyclerView listView,
      @NonNull MyJzvdStd mediaPlayer, @NonNull TextView photo, @NonNull TextView release,
      @NonNull RelativeLayout rlAudio, @NonNull TextView site, @NonNull SwitchButton switchBtn,
      @NonNull TextView time, @NonNull TextView video, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioPlayer = audioPlayer;
    this.content = content;
    this.imgBack = imgBack;
    this.layoutVoice = layoutVoice;
    this.listView = listView;
    this.mediaPlayer = mediaPlayer;
    this.photo = photo;
    this.release = release;
    this.rlAudio = rlAudio;
    this.site = site;
    this.switchBtn = switchBtn;
    this.time = time;
    this.video = video;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the root are not resolved against any
    // container, which suits a root that is set directly as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens separately, and only when
    // requested, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMovementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.audio;
      TextView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audio_player;
      ImageView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      // Fetched as a plain View because its children are resolved by LayoutVoiceBinding.bind, so
      // the layoutVoice field exposes that nested binding rather than the view itself.
      View layoutVoice = rootView.findViewById(id);
      if (layoutVoice == null) {
        break missingId;
      }
      // Any exception raised while binding the voice sub-layout propagates from here before the
      // remaining lookups run.
      LayoutVoiceBinding binding_layoutVoice = LayoutVoiceBinding.bind(layoutVoice);

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.media_player;
      MyJzvdStd mediaPlayer = rootView.findViewById(id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.release;
      TextView release = rootView.findViewById(id);
      if (release == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.site;
      TextView site = rootView.findViewById(id);
      if (site == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root type fails with
      // a ClassCastException after all lookups have passed.
      return new ActivityAddMovementBinding((CoordinatorLayout) rootView, audio, audioPlayer,
          content, imgBack, binding_layoutVoice, listView, mediaPlayer, photo, release, rlAudio,
          site, switchBtn, time, video, videoPlayer);
    }
    // id still names the lookup that failed, e.g. if only video_player is absent, the fourteen
    // earlier lookups succeed and the message names video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
