/*
 * Keeps final references to the back image, the RecyclerView and the SmartRefreshLayout of the
 * activity_visits layout. inflate builds the view tree and hands its root to bind. bind checks
 * img_back, list_view and refreshLayout in that order, throws at the first missing one, and
 * otherwise creates the binding through the private constructor. getRoot returns the LinearLayout
 * that was bound.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityVisitsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityVisitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVisitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the root gets no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVisitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching it. It is added to parent only when
        // attachToParent is true, and a null parent then fails in addView.
        View root = inflater.inflate(R.layout.activity_visits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVisitsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in a fixed order. If both img_back and list_view are missing, the message
            // names img_back.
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

            // The id is spelled refreshLayout in camel case, unlike the others here. It has to
            // match the layout exactly.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only after all three views were found. rootView must be a LinearLayout, or
            // the cast throws.
            return new ActivityVisitsBinding((LinearLayout) rootView, imgBack, listView,
                    refreshLayout);
        }
        // id holds the failed lookup; getResourceName converts it into a name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
