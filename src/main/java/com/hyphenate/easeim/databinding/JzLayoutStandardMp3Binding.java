/*
 * Binds the jz_layout_standard_mp3 layout, exposing twenty-two views of six widget types:
 * ImageViews, TextViews, LinearLayouts, ProgressBars, a SeekBar and a FrameLayout, under a
 * RelativeLayout root. The inflate overloads create the tree and hand its root to bind, which
 * looks each view up by id in a fixed order and stops at the first that is absent. Only when all
 * twenty-two are found does the private constructor receive them, so every public field is
 * non-null on any binding that exists. A missing view ends in a NullPointerException naming its
 * id.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class JzLayoutStandardMp3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A RelativeLayout found by its own id, distinct from the root even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView reStart;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Parameters come in the same order bind resolves them; many share a type, so swapping two
   * ImageViews or TextViews here would still compile but bind the wrong views.
   */
  private JzLayoutStandardMp3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading, @NonNull ImageView poster,
      @NonNull ImageView reStart, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView total, @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.reStart = reStart;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
    this.videoCurrentTime = videoCurrentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzLayoutStandardMp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout params are not built
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzLayoutStandardMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through the addView below, so bind always wraps the inflated root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jz_layout_standard_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzLayoutStandardMp3Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // The twenty-two lookups run top to bottom and each assigns id before searching, so the first
    // missing view, for example back before back_tiny, is the one reported even if later ones are
    // missing too.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = rootView.findViewById(id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = rootView.findViewById(id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = rootView.findViewById(id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = rootView.findViewById(id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.re_start;
      ImageView reStart = rootView.findViewById(id);
      if (reStart == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = rootView.findViewById(id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a RelativeLayout
      // throws ClassCastException here after all lookups succeed.
      return new JzLayoutStandardMp3Binding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current, fullscreen,
          layoutBottom, layoutTop, loading, poster, reStart, replayText, retryBtn, retryLayout,
          start, startLayout, surfaceContainer, total, videoCurrentTime);
    }
    // Reached only through a break; getResourceName converts the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
