/*
 * Keeps final references to the back image and the JzvdStd player in the activity_video2 layout.
 * inflate builds the tree and passes it to bind; bind finds both ids, then calls the private
 * constructor. If either view is missing, bind throws a NullPointerException naming that id.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.hyphenate.easeim.R;

public final class ActivityVideo2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final JzvdStd videoPlayer;

    private ActivityVideo2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
            @NonNull JzvdStd videoPlayer) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is this layout's root. A true
        // attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_video2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideo2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // img_back is checked first, so if both views are missing, the error names img_back.
            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.video_player;
            JzvdStd videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other root type throws ClassCastException here.
            return new ActivityVideo2Binding((RelativeLayout) rootView, imgBack, videoPlayer);
        }
        // id still holds the value from the failed lookup, and getResourceName turns it into a
        // readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
