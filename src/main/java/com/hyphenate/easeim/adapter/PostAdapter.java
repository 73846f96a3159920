/*
 * Binds a feed of posts into a RecyclerView, choosing one of seven row layouts from each item's
 * view type. The view types are 0 for a single image, 1 for an image grid, 2 for audio, 3 for a
 * video cover, 4 for a test entry, 5 for a group and 6 for an ad. Types 0–3 share author, counter
 * and like rendering through normalConvert, while 4–6 bind only their own few fields. Multi-image
 * rows host a nested PostImgAdapter grid, whose taps are forwarded to OnImgClickListener. Taps on
 * the registered child views reach the library's child-click listener.
 */
package com.hyphenate.easeim.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.PostBean;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.hyphenate.easeim.widget.JzvdStdMp3;

import java.util.List;

public class PostAdapter extends BaseMultiItemQuickAdapter<PostBean, BaseViewHolder> {

    /**
     * Width limit passed to the fitted single-image and ad loads; it stays 0 until setMaxWidth is
     * called, so callers should set it before the list binds.
     */
    private int maxWidth = 0;

    public PostAdapter(List<PostBean> data) {
        super(data);
        // Each type number must match the value the PostBean reports for its item, or that row
        // gets no layout for its type.
        addItemType(0, R.layout.item_post_default);
        addItemType(1, R.layout.item_post_img_list);
        addItemType(2, R.layout.item_post_audio);
        addItemType(3, R.layout.item_post_video);
        addItemType(4, R.layout.item_post_test);
        addItemType(5, R.layout.item_post_group);
        addItemType(6, R.layout.item_post_ad);

        // Only views whose ids are listed here fire the adapter's child-click callback; an id
        // absent from a given layout is simply not found in that row.
        addChildClickViewIds(R.id.avatar,
                R.id.name,
                R.id.img_discuss,
                R.id.img_love,
                R.id.rl_cover,
                R.id.img_more,
                R.id.rl_group,
                R.id.img_post
        );
    }

    /**
     * Receives the nested grid's whole image list plus the tapped index, so a viewer can open at
     * that image.
     */
    public interface OnImgClickListener {

        void imgClick(List<String> imgs, int select);
    }

    private OnImgClickListener mOnImgClickListener;

    public void setmOnImgClickListener(OnImgClickListener mOnImgClickListener) {
        this.mOnImgClickListener = mOnImgClickListener;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, PostBean item) {
        // Holders are recycled, so every branch must set or clear each view it touches, or a row
        // would keep the previous item's image or visibility.
        switch (holder.getItemViewType()) {
            case 0:
                ImageView img_post = holder.getView(R.id.img_post);
                // Null and empty photo lists both hide the image; the visibility checks only skip
                // setting a state the view already has.
                if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                    if (img_post.getVisibility() != View.VISIBLE) {
                        img_post.setVisibility(View.VISIBLE);
                    }
                    // Only the first photo is shown, rounded by 20 and fitted against maxWidth.
                    ImageLoader.loadImageRoundFitResetLin(item.getPhotos().get(0), img_post, 20,maxWidth);
                } else {
                    if (img_post.getVisibility() != View.GONE) {
                        img_post.setVisibility(View.GONE);
                    }
                }
                normalConvert(holder, item);

                break;
            case 1:
                normalConvert(holder, item);
                RecyclerView recyclerView = holder.findView(R.id.img_list);
                PostImgAdapter adapter;
                // The grid, decoration and adapter are built only the first time a recycled holder
                // is used for this type; later binds reuse them and only swap the list.
                if (recyclerView.getAdapter() == null || !(recyclerView.getAdapter() instanceof PostImgAdapter)) {
                    adapter = new PostImgAdapter();
                    int spacing = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
                    MImiGridInset mImiGridInset = new MImiGridInset(3, spacing, false);
                    recyclerView.removeItemDecoration(mImiGridInset);
                    recyclerView.addItemDecoration(mImiGridInset);
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    recyclerView.setAdapter(adapter);
                    // The listener reads adapter.getData() at tap time, so it reports the list
                    // from the latest setList rather than the one present when the listener was
                    // attached.
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        if (mOnImgClickListener != null) mOnImgClickListener.imgClick(adapter.getData(), position);
                    });
                }
                ((PostImgAdapter) recyclerView.getAdapter()).setList(item.getPhotos());
                break;
            case 2:
                normalConvert(holder, item);
                JzvdStdMp3 jzvdStd = holder.getView(R.id.video_player);
                // The audio URL goes to the player with an empty title string.
                jzvdStd.setUp(item.getAudioUrl(), "");
                // Duration is shown with a trailing double-quote, e.g. 15 becomes 15".
                holder.setText(R.id.time, item.getDuration() + "\"");
                break;
            case 3:
                normalConvert(holder, item);
                ImageView cover = holder.getView(R.id.cover);
                ImageLoader.loadImage(item.getVideoPic(), cover);
                break;
            case 4:
                holder.setText(R.id.name, item.getTitle());
                holder.setText(R.id.desc, item.getContent());
                holder.setText(R.id.content, item.getCtime());
                ImageView avatar = holder.getView(R.id.avatar);
                // With no photos the pending Glide request is cleared so a recycled avatar does
                // not show another item's picture.
                if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                    ImageLoader.loadImageRound(item.getPhotos().get(0), avatar, 40);
                } else {
                    Glide.with(getContext()).clear(avatar);
                }
                break;
            case 5:
                holder.setText(R.id.name, item.getTitle());
                if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                    ImageView head = holder.getView(R.id.img_head);
                    ImageLoader.loadImageRound(item.getPhotos().get(0), head, 40);
                } else {
                    Glide.with(getContext()).clear((ImageView) holder.getView(R.id.img_head));
                }
                holder.setText(R.id.content, item.getContent());
                break;
            case 6:
                // Reuses the img_post variable declared in case 0 to hold the ad image view.
                img_post = holder.getView(R.id.img_ad);
                if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                    ImageLoader.loadImageRoundFitResetLin(item.getPhotos().get(0), img_post, 20, maxWidth);
                } else {
                    Glide.with(getContext()).clear(img_post);
                }
                holder.setText(R.id.title, item.getTitle());
                holder.setText(R.id.time, item.getCtime());
                break;
        }
    }

    /**
     * Shared binding for types 0–3; getUserInfo(), getIsLike() and getMemberStatus() must be
     * non-null or the equals/getter calls throw.
     */
    private void normalConvert(BaseViewHolder holder, PostBean item) {
        holder.setGone(R.id.img_more, !item.showMore);
        holder.setText(R.id.name, item.getUserInfo().getNick());
        holder.setText(R.id.love_num, item.getLikeNum());
        holder.setText(R.id.discuss_num, item.getCommentNum());
        holder.setText(R.id.content, item.getContent());
        // Empty or null content hides the text view rather than leaving a blank gap.
        holder.setGone(R.id.content, TextUtils.isEmpty(item.getContent()));
        holder.setText(R.id.date, item.getCtime());
        holder.setText(R.id.city, item.getAddress());
        holder.setImageResource(R.id.img_love, item.getIsLike().equals("1") ? R.drawable.icon_love_on : R.drawable.icon_love_off);
        ImageView avatar = holder.getView(R.id.avatar);
        ImageLoader.loadImageRound(item.getUserInfo().getAvatar(), avatar, 100);
        // A member status of "0" hides the VIP badge; any other string shows it.
        holder.setGone(R.id.img_vip, item.getUserInfo().getMemberStatus().equals("0"));
        // Label 2 shows only the real badge, 1 shows only the god badge, and any other value hides
        // both.
        holder.setGone(R.id.real, item.getUserInfo().getLabel() != 2);
        holder.setGone(R.id.god, item.getUserInfo().getLabel() != 1);
        // Sex 1 selects the female icon; every other value, including 0, falls back to the male
        // icon.
        holder.setImageResource(R.id.sex, item.getUserInfo().getSex() == 1 ? R.drawable.icon_femail : R.drawable.icon_male);
    }
}
