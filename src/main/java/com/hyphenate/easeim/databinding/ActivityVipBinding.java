/*
 * Keeps final references to the views of the activity_vip layout: images, texts, two RecyclerViews
 * and two RelativeLayouts. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind, or from bind on an existing tree. bind looks up each of the fifteen ids
 * in declaration order. It stops at the first missing one and throws; otherwise it passes all
 * views to the private constructor. No other state is kept.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

/**
 * Every field is final and public and is set once by the constructor. Callers read the views
 * directly and cannot reassign them.
 */
public final class ActivityVipBinding implements ViewBinding {
    /**
     * This field holds the view passed to bind, cast to LinearLayout. getRoot returns the same
     * instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView checkAli;

    @NonNull
    public final ImageView checkWechat;

    @NonNull
    public final TextView ensure;

    @NonNull
    public final ImageView iconAli;

    @NonNull
    public final ImageView iconWechat;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView listView2;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout rlAli;

    @NonNull
    public final RelativeLayout rlWechat;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView tvClause;

    @NonNull
    public final TextView tvSecrets;

    /**
     * The constructor is private, so instances come only from bind after every lookup succeeded.
     * It performs no checks of its own.
     */
    private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
            @NonNull ImageView checkAli, @NonNull ImageView checkWechat, @NonNull TextView ensure,
            @NonNull ImageView iconAli, @NonNull ImageView iconWechat, @NonNull ImageView imgBack,
            @NonNull RecyclerView listView, @NonNull RecyclerView listView2, @NonNull TextView name,
            @NonNull RelativeLayout rlAli, @NonNull RelativeLayout rlWechat,
            @NonNull TextView status, @NonNull TextView tvClause, @NonNull TextView tvSecrets) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.checkAli = checkAli;
        this.checkWechat = checkWechat;
        this.ensure = ensure;
        this.iconAli = iconAli;
        this.iconWechat = iconWechat;
        this.imgBack = imgBack;
        this.listView = listView;
        this.listView2 = listView2;
        this.name = name;
        this.rlAli = rlAli;
        this.rlWechat = rlWechat;
        this.status = status;
        this.tvClause = tvClause;
        this.tvSecrets = tvSecrets;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is the same as calling the one below with a null parent and attachToParent
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate keeps the returned view as the layout root. When attachToParent
        // is true, the root is added to parent explicitly, which fails if parent is null.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind throws NullPointerException for a missing id and ClassCastException if the root is not
     * a LinearLayout. It never returns null.
     */
    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup, so a break leaves it on the missing view. With
            // avatar present but check_ali and ensure absent, the error names check_ali, because
            // it is checked first.
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.check_ali;
            ImageView checkAli = rootView.findViewById(id);
            if (checkAli == null) {
                break missingId;
            }

            id = R.id.check_wechat;
            ImageView checkWechat = rootView.findViewById(id);
            if (checkWechat == null) {
                break missingId;
            }

            id = R.id.ensure;
            TextView ensure = rootView.findViewById(id);
            if (ensure == null) {
                break missingId;
            }

            id = R.id.icon_ali;
            ImageView iconAli = rootView.findViewById(id);
            if (iconAli == null) {
                break missingId;
            }

            id = R.id.icon_wechat;
            ImageView iconWechat = rootView.findViewById(id);
            if (iconWechat == null) {
                break missingId;
            }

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

            // list_view and list_view2 are separate ids looked up one after the other, so each
            // RecyclerView field points to a different view.
            id = R.id.list_view2;
            RecyclerView listView2 = rootView.findViewById(id);
            if (listView2 == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rl_ali;
            RelativeLayout rlAli = rootView.findViewById(id);
            if (rlAli == null) {
                break missingId;
            }

            id = R.id.rl_wechat;
            RelativeLayout rlWechat = rootView.findViewById(id);
            if (rlWechat == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_clause;
            TextView tvClause = rootView.findViewById(id);
            if (tvClause == null) {
                break missingId;
            }

            id = R.id.tv_secrets;
            TextView tvSecrets = rootView.findViewById(id);
            if (tvSecrets == null) {
                break missingId;
            }

            // This line runs only when all fifteen lookups returned a view. The root cast happens
            // after the id checks.
            return new ActivityVipBinding((LinearLayout) rootView, avatar, checkAli, checkWechat,
                    ensure, iconAli, iconWechat, imgBack, listView, listView2, name, rlAli, rlWechat,
                    status, tvClause, tvSecrets);
        }
        // This line is reachable only by a break. The resource name of the id left there goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
