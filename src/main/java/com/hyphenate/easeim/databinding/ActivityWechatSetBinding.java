/*
 * Keeps final references to the EditText, the back image and the button-like text view of the
 * activity_wechat_set layout. inflate builds the tree and passes its root to bind. bind checks
 * edit, img_back and set_btn in that order and throws at the first missing one. When all three are
 * present, it creates the binding through the private constructor, and getRoot returns the bound
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityWechatSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edit;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView setBtn;

    private ActivityWechatSetBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
            @NonNull ImageView imgBack, @NonNull TextView setBtn) {
        this.rootView = rootView;
        this.edit = edit;
        this.imgBack = imgBack;
        this.setBtn = setBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWechatSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWechatSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only if attachToParent is true.
        // Parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_wechat_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWechatSetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // edit is checked first, so a layout lacking both edit and set_btn reports edit.
            id = R.id.edit;
            EditText edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.set_btn;
            TextView setBtn = rootView.findViewById(id);
            if (setBtn == null) {
                break missingId;
            }

            // This line runs only after all three lookups returned a view. rootView must be a
            // LinearLayout for the cast to succeed.
            return new ActivityWechatSetBinding((LinearLayout) rootView, edit, imgBack, setBtn);
        }
        // The id left by the break becomes a resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
