/*
 * Wraps the root ConstraintLayout of the content_choose_head_image layout. It has no child fields,
 * because bind looks up no ids. inflate builds the tree and passes it to bind, which checks only
 * that the root is non-null and casts it.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ContentChooseHeadImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only state is the root view, so getRoot is the one accessor.
     */
    private ContentChooseHeadImageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentChooseHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentChooseHeadImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, attachToRoot is false, and the root is added to parent only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.content_choose_head_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentChooseHeadImageBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this null check is the only validation. A null rootView
        // throws a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout throws ClassCastException here.
        return new ContentChooseHeadImageBinding((ConstraintLayout) rootView);
    }
}
