/*
 * Renders a user's own posts in four layouts chosen by the item type that
 * BaseMultiItemQuickAdapter reads from each PostBean. Type 0 is a default layout with one photo, 1
 * a three-column photo grid, 2 an audio player and 3 a video cover. Every branch calls
 * normalConvert to fill the shared author, counters, text, date and like icon, then adds its own
 * media. Taps on grid photos go to an OnImgClickListener set through setmOnImgClickListener. Taps
 * on the registered child views go through the library's child-click listener.
 */
package com.hyphenate.easeim.adapter;

import android.text.TextUtils;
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

public class MinePostAdapter extends BaseMultiItemQuickAdapter<PostBean, BaseViewHolder> {
    /**
     * Read when a photo is tapped, not when a row is bound, so a listener set after binding still
     * takes effect; while it is null, photo taps do nothing.
     */
    private OnImgClickListener mOnImgClickListener;

    public MinePostAdapter(List<PostBean> data) {
        super(data);
        addItemType(0, R.layout.item_post_default_mine);
        addItemType(1, R.layout.item_post_img_list_mine);
        addItemType(2, R.layout.item_post_audio_mine);
        addItemType(3, R.layout.item_post_video_mine);
        // Each listed id found in the bound row's layout reports taps to the child-click listener
        // the caller sets on this adapter.
        addChildClickViewIds(R.id.avatar, R.id.name, R.id.img_discuss, R.id.img_love, R.id.rl_cover, R.id.img_del, R.id.enter_group, R.id.img_post);
    }

    public void setmOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.mOnImgClickListener = onImgClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostBean postBean) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                // Only the first photo is shown. A null or empty list clears what a recycled row
                // showed before.
                if (postBean.getPhotos() != null && postBean.getPhotos().size() > 0) {
                    ImageView imageView = baseViewHolder.getView(R.id.img_post);
                    ImageLoader.loadImageRoundFit(postBean.getPhotos().get(0), imageView, 20);
                } else {
                    Glide.with(getContext()).clear((ImageView) baseViewHolder.getView(R.id.img_post));
                }
                normalConvert(baseViewHolder, postBean);

                break;
            case 1:
                normalConvert(baseViewHolder, postBean);
                RecyclerView imgList = baseViewHolder.findView(R.id.img_list);

                // Setup runs only the first time this RecyclerView is bound. A row recycled for
                // another type-1 post keeps its layout manager, decoration and click hookup
                // instead of stacking new ones.
                if (imgList.getAdapter() == null || !(imgList.getAdapter() instanceof PostImgAdapter)) {
                    PostImgAdapter postImgAdapter = new PostImgAdapter();
                    int spacing = imgList.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
                    MImiGridInset itemDecoration = new MImiGridInset(3, spacing, false);
                    imgList.removeItemDecoration(itemDecoration);
                    imgList.addItemDecoration(itemDecoration);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                    imgList.setLayoutManager(gridLayoutManager);
                    imgList.setAdapter(postImgAdapter);
                    // A tap reports the photo list the grid shows now (the row may since have been
                    // rebound to another post) and the tapped position to mOnImgClickListener.
                    // Nothing happens while no listener is set.
                    postImgAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (mOnImgClickListener != null) {
                            mOnImgClickListener.imgClick(postImgAdapter.getData(), position);
                        }
                    });
                }
                ((PostImgAdapter) imgList.getAdapter()).setList(postBean.getPhotos());
                break;
            case 2:
                normalConvert(baseViewHolder, postBean);
                JzvdStdMp3 jzvdStdMp3 = baseViewHolder.getView(R.id.video_player);
                jzvdStdMp3.setUp(postBean.getAudioUrl(), "");
                // The duration gets a trailing double quote, so a value of 15 is shown as 15".
                baseViewHolder.setText(R.id.time, postBean.getDuration() + "\"");
                break;
            case 3:
                normalConvert(baseViewHolder, postBean);
                ImageView coverImg = baseViewHolder.getView(R.id.cover);
                ImageLoader.loadImage(postBean.getVideoPic(), coverImg);
                break;
        }
    }

    /**
     * Fills the fields shared by all four layouts. getUserInfo(), its member status and
     * getIsLike() must be non-null, because equals is called on them and a null throws
     * NullPointerException.
     */
    private void normalConvert(BaseViewHolder baseViewHolder, PostBean postBean) {
        baseViewHolder.setText(R.id.name, postBean.getUserInfo().getNick());
        // The VIP badge is hidden only for a status of exactly "0"; any other string, such as "1",
        // shows it.
        baseViewHolder.setGone(R.id.img_vip, postBean.getUserInfo().getMemberStatus().equals("0"));
        baseViewHolder.setText(R.id.love_num, postBean.getLikeNum());
        baseViewHolder.setText(R.id.discuss_num, postBean.getCommentNum());
        baseViewHolder.setText(R.id.content, postBean.getContent());
        baseViewHolder.setGone(R.id.content, TextUtils.isEmpty(postBean.getContent()));
        baseViewHolder.setText(R.id.date, postBean.getCtime());
        // Only an isLike of exactly "1" picks the filled icon; every other value shows the off
        // icon.
        baseViewHolder.setImageResource(R.id.img_love, postBean.getIsLike().equals("1") ? R.drawable.icon_love_on : R.drawable.icon_love_off);
        ImageView img = baseViewHolder.getView(R.id.avatar);
        ImageLoader.loadImageRound(postBean.getUserInfo().getAvatar(), img, 100);
    }

    /**
     * Receives the tapped grid's whole photo list and the tapped index; for example, tapping the
     * third photo gives curPos 2.
     */
    public interface OnImgClickListener {
        void imgClick(List<String> photos, int curPos);
    }
}
