/*
 * Wraps the activity_perfect_info_more layout, whose root is a LinearLayout, and holds typed
 * references to its nine required child views. Among them are an EditText, a RecyclerView and a
 * MyJzvdStd. The inflate overloads inflate the layout, optionally add it to a parent and pass the
 * root to bind. bind looks up each id in turn and throws on the first one absent, so a returned
 * instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.widget.MyJzvdStd;

public final class ActivityPerfectInfoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText desc;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MyJzvdStd mediaPlayer;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView skip;

  private ActivityPerfectInfoMoreBinding(@NonNull LinearLayout rootView, @NonNull EditText desc,
      @NonNull ImageView imgBack, @NonNull ImageView imgNext, @NonNull ImageView imgPlay,
      @NonNull ImageView imgRecord, @NonNull RecyclerView listView,
      @NonNull MyJzvdStd mediaPlayer, @NonNull TextView reset, @NonNull TextView skip) {
    this.rootView = rootView;
    this.desc = desc;
    this.imgBack = imgBack;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgRecord = imgRecord;
    this.listView = listView;
    this.mediaPlayer = mediaPlayer;
    this.reset = reset;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the caller places getRoot()
   * in a window or container afterwards.
   */
  @NonNull
  public static ActivityPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root, which bind needs.
    // Passing the parent still lets the root's layout_ attributes become layout params of the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_perfect_info_more, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectInfoMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id just searched for, so after a break it names the missing view. With
    // desc present but img_back absent, the block stops at the second lookup and the error names
    // img_back.
    missingId: {
      id = R.id.desc;
      EditText desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView imgRecord = rootView.findViewById(id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.media_player;
      // findViewById's generic result is cast to MyJzvdStd at this assignment. A view of another
      // class under media_player throws ClassCastException rather than the missing-view error.
      MyJzvdStd mediaPlayer = rootView.findViewById(id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // Every local is non-null by this point; the LinearLayout cast assumes rootView is the
      // layout's own root, not a container it was added to.
      return new ActivityPerfectInfoMoreBinding((LinearLayout) rootView, desc, imgBack, imgNext,
          imgPlay, imgRecord, listView, mediaPlayer, reset, skip);
    }
    // getResourceName renders the failed id as package:type/entry, which reads better in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
