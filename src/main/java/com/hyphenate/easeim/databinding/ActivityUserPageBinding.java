/*
 * Keeps final references to the views of the activity_user_page layout, so callers reach them as
 * fields instead of repeated findViewById calls. An instance is made in one of two ways: inflate
 * builds the view tree and passes it to bind, or a caller passes an existing tree to bind
 * directly. bind looks up each id in a fixed order and throws at the first one that is absent; if
 * all are present, it hands every view to the private constructor. Two included sub-layouts are
 * wrapped by calling the bind methods of their own binding classes. The object holds no other
 * state, and the views remain part of the hierarchy they came from.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;
import com.to.aboomy.pager2banner.Banner;

/**
 * The constructor is private and is called only from bind, so every instance comes from a
 * successful lookup of all ids; all fields are final, so a binding never switches to other views.
 */
public final class ActivityUserPageBinding implements ViewBinding {
    /**
     * This is the root of the tree passed to bind. Its type is CoordinatorLayout because bind
     * casts the view to that type. It is exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView god;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgChat;

    @NonNull
    public final ImageView imgGuard;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgVip;

    @NonNull
    public final ImageView imgWechat;

    /**
     * This is a binding object for the sub-tree under layout_page_guard, not a plain view. Its
     * inner views are reached through this object.
     */
    @NonNull
    public final LayoutPageGuardBinding layoutPageGuard;

    /**
     * Like layoutPageGuard, this holds the binding built by LayoutPageOperateBinding.bind for the
     * layout_page_operate sub-tree.
     */
    @NonNull
    public final LayoutPageOperateBinding layoutPageOperate;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView love;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView real;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final TextView site;

    @NonNull
    public final TextView star;

    /**
     * The constructor takes the views in the order bind looks them up. It checks nothing itself,
     * so non-null arguments depend on bind having already stopped at any missing view.
     */
    private ActivityUserPageBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView age,
            @NonNull ImageView avatar, @NonNull Banner banner, @NonNull LinearLayout contentLl,
            @NonNull TextView desc, @NonNull ImageView god, @NonNull ImageView imgBack,
            @NonNull ImageView imgChat, @NonNull ImageView imgGuard, @NonNull ImageView imgMore,
            @NonNull ImageView imgVip, @NonNull ImageView imgWechat,
            @NonNull LayoutPageGuardBinding layoutPageGuard,
            @NonNull LayoutPageOperateBinding layoutPageOperate, @NonNull RecyclerView listView,
            @NonNull ImageView love, @NonNull TextView name, @NonNull ImageView real,
            @NonNull ImageView sex, @NonNull TextView site, @NonNull TextView star) {
        this.rootView = rootView;
        this.age = age;
        this.avatar = avatar;
        this.banner = banner;
        this.contentLl = contentLl;
        this.desc = desc;
        this.god = god;
        this.imgBack = imgBack;
        this.imgChat = imgChat;
        this.imgGuard = imgGuard;
        this.imgMore = imgMore;
        this.imgVip = imgVip;
        this.imgWechat = imgWechat;
        this.layoutPageGuard = layoutPageGuard;
        this.layoutPageOperate = layoutPageOperate;
        this.listView = listView;
        this.love = love;
        this.name = name;
        this.real = real;
        this.sex = sex;
        this.site = site;
        this.star = star;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns this layout's own root rather than
        // the parent, and the parent only supplies layout params. When attachToParent is true,
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_user_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts any tree that contains these ids, not only one made by inflate. findViewById
     * also searches descendants, so a matching id anywhere in the subtree is picked up. It throws
     * ClassCastException if rootView is not a CoordinatorLayout.
     */
    @NonNull
    public static ActivityUserPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is stored before its lookup, so after a break it names the view just found
            // missing. If both age and star are absent, for example, the message names age,
            // because the checks run in this order.
            id = R.id.age;
            TextView age = rootView.findViewById(id);
            if (age == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLl = rootView.findViewById(id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.god;
            ImageView god = rootView.findViewById(id);
            if (god == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_chat;
            ImageView imgChat = rootView.findViewById(id);
            if (imgChat == null) {
                break missingId;
            }

            id = R.id.img_guard;
            ImageView imgGuard = rootView.findViewById(id);
            if (imgGuard == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = rootView.findViewById(id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.img_vip;
            ImageView imgVip = rootView.findViewById(id);
            if (imgVip == null) {
                break missingId;
            }

            id = R.id.img_wechat;
            ImageView imgWechat = rootView.findViewById(id);
            if (imgWechat == null) {
                break missingId;
            }

            id = R.id.layout_page_guard;
            View layoutPageGuard = rootView.findViewById(id);
            if (layoutPageGuard == null) {
                break missingId;
            }
            // The nested binding is built as soon as the include is found. Any exception from
            // LayoutPageGuardBinding.bind therefore propagates before the remaining ids are
            // checked.
            LayoutPageGuardBinding binding_layoutPageGuard = LayoutPageGuardBinding.bind(layoutPageGuard);

            id = R.id.layout_page_operate;
            View layoutPageOperate = rootView.findViewById(id);
            if (layoutPageOperate == null) {
                break missingId;
            }
            LayoutPageOperateBinding binding_layoutPageOperate = LayoutPageOperateBinding.bind(layoutPageOperate);

            id = R.id.list_view;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.love;
            ImageView love = rootView.findViewById(id);
            if (love == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.real;
            ImageView real = rootView.findViewById(id);
            if (real == null) {
                break missingId;
            }

            id = R.id.sex;
            ImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.site;
            TextView site = rootView.findViewById(id);
            if (site == null) {
                break missingId;
            }

            id = R.id.star;
            TextView star = rootView.findViewById(id);
            if (star == null) {
                break missingId;
            }

            // This line is reached only after all twenty-one lookups returned a view. The cast of
            // rootView happens here, after the id checks.
            return new ActivityUserPageBinding((CoordinatorLayout) rootView, age, avatar, banner,
                    contentLl, desc, god, imgBack, imgChat, imgGuard, imgMore, imgVip, imgWechat,
                    binding_layoutPageGuard, binding_layoutPageOperate, listView, love, name, real,
                    sex, site, star);
        }
        // This line is reached only through a break. getResourceName turns the integer id into its
        // qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never gets a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
