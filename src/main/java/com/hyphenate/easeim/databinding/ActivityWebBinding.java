/*
 * Keeps final references to the back image, the progress bar, the title text and the WebView of
 * the activity_web layout. inflate creates the tree and delegates to bind. bind looks up the four
 * ids in order and throws at the first missing one; otherwise it builds the binding through the
 * private constructor. The object keeps nothing beyond these views and the root.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webview;

    private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
            @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull WebView webview) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.progressBar = progressBar;
        this.title = title;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the result is this layout's root. The later addView
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order here decides which id is reported. If img_back is missing, its name is
            // reported even when others are also absent.
            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The WebView is looked up last. A layout without it passes the first three checks and
            // then fails with webview in the message.
            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // Reached only when all four views exist. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ActivityWebBinding((RelativeLayout) rootView, imgBack, progressBar, title,
                    webview);
        }
        // A missing view ends here with a NullPointerException carrying its resource name, never a
        // null result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
