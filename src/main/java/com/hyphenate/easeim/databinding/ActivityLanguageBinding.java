/*
 * Holds the language screen's ConstraintLayout root together with its ListView, a RelativeLayout
 * and an EaseTitleBar, all resolved once by id. inflate builds the layout and passes it to bind.
 * bind searches the given root for each of the three ids and throws a NullPointerException naming
 * the first one that is absent, so an instance exists only when every view was found.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public views are looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView languageList;

  @NonNull
  public final RelativeLayout srlRefresh;

  @NonNull
  public final EaseTitleBar titleBarLanguage;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView languageList, @NonNull RelativeLayout srlRefresh,
      @NonNull EaseTitleBar titleBarLanguage) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.srlRefresh = srlRefresh;
    this.titleBarLanguage = titleBarLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asked to attach. The parent only supplies
    // layout params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    // Lookup order is language_list, srl_refresh, title_bar_language, and that order decides which
    // id the error reports when more than one is missing.
    missingId: {
      id = R.id.language_list;
      ListView languageList = rootView.findViewById(id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      RelativeLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar_language;
      EaseTitleBar titleBarLanguage = rootView.findViewById(id);
      if (titleBarLanguage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups have succeeded.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, languageList, srlRefresh,
          titleBarLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
