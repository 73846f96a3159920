/*
 * Binds a user's own posts on their page, using the same four layouts as PostAdapter's types 0–3:
 * single image, image grid, audio and video. Author info, counters, like state and badges are set
 * for every row before the switch, and only the media part differs per type. Multi-image rows
 * build a nested PostImgAdapter grid once per holder and forward taps to a
 * PostAdapter.OnImgClickListener.
 */
package com.hyphenate.easeim.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databean.UserPageBean;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.hyphenate.easeim.widget.JzvdStdMp3;

import java.util.List;

public class PostInPageAdapter extends BaseMultiItemQuickAdapter<UserPageBean.PostsListDTO, BaseViewHolder> {

    public interface OnImgClickListener {

        void imgClick(List<String> imgs, int select);
    }

    /**
     * Declared as PostAdapter's listener type, so the setter accepts the same callback objects
     * used with PostAdapter.
     */
    private PostAdapter.OnImgClickListener mOnImgClickListener;

    /**
     * Passed to the fitted single-image load; it stays 0 until setMaxWidth is called.
     */
    private int maxWidth = 0;

    public PostInPageAdapter(List<UserPageBean.PostsListDTO> data) {
        super(data);
        addItemType(0, R.layout.item_post_default);
        addItemType(1, R.layout.item_post_img_list);
        addItemType(2, R.layout.item_post_audio);
        addItemType(3, R.layout.item_post_video);

        // Unlike PostAdapter, avatar and name are not clickable here, and enter_group is
        // registered instead.
        addChildClickViewIds(R.id.img_discuss,
                R.id.img_love,
                R.id.rl_cover,
                R.id.img_more,
                R.id.enter_group,
                R.id.img_post
        );
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setmOnImgClickListener(PostAdapter.OnImgClickListener mOnImgClickListener) {
        this.mOnImgClickListener = mOnImgClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserPageBean.PostsListDTO item) {
        // getUserInfo(), getIsLike() and getMemberStatus() must be non-null; unlike PostAdapter,
        // content is not hidden when empty and no address is bound.
        holder.setText(R.id.name, item.getUserInfo().getNick());
        holder.setText(R.id.love_num, item.getLikeNum());
        holder.setText(R.id.discuss_num, item.getCommentNum());
        holder.setText(R.id.content, item.getContent());
        holder.setText(R.id.date, item.getCtime());
        holder.setImageResource(R.id.img_love, item.getIsLike().equals("1") ? R.drawable.icon_love_on : R.drawable.icon_love_off);
        ImageView avatar = holder.getView(R.id.avatar);
        ImageLoader.loadImageRound(item.getUserInfo().getAvatar(), avatar, 100);
        holder.setGone(R.id.img_vip, item.getUserInfo().getMemberStatus().equals("0"));
        // Label 2 shows only the real badge, 1 only the god badge, and other values hide both.
        holder.setGone(R.id.real, item.getUserInfo().getLabel() != 2);
        holder.setGone(R.id.god, item.getUserInfo().getLabel() != 1);
        holder.setImageResource(R.id.sex, item.getUserInfo().getSex() == 1 ? R.drawable.icon_femail : R.drawable.icon_male);
        // The more button is always hidden on this page, whatever the item holds.
        holder.setVisible(R.id.img_more, false);
        ImageView img_post, cover;
        switch (holder.getItemViewType()) {
            case 0:
                img_post = holder.getView(R.id.img_post);
                // Recycled holders need the explicit GONE branch, or an item without photos would
                // keep the previous row's image.
                if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                    if (img_post.getVisibility() != View.VISIBLE) {
                        img_post.setVisibility(View.VISIBLE);
                    }
                    ImageLoader.loadImageRoundFitResetLin(item.getPhotos().get(0), img_post, 20, maxWidth);
                } else {
                    if (img_post.getVisibility() != View.GONE) {
                        img_post.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                RecyclerView recyclerView = holder.findView(R.id.img_list);
                PostImgAdapter adapter;
                // Grid setup runs only when the holder has no PostImgAdapter yet; later binds only
                // call setList with the new photos.
                if (recyclerView.getAdapter() == null || !(recyclerView.getAdapter() instanceof PostImgAdapter)) {
                    adapter = new PostImgAdapter();
                    int spacing = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
                    MImiGridInset mImiGridInset = new MImiGridInset(3, spacing, false);
                    recyclerView.removeItemDecoration(mImiGridInset);
                    recyclerView.addItemDecoration(mImiGridInset);
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    recyclerView.setAdapter(adapter);
                    // adapter.getData() is read at tap time, so the callback gets the list from
                    // the latest setList.
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        if (mOnImgClickListener != null)
                            mOnImgClickListener.imgClick(adapter.getData(), position);
                    });
                }
                ((PostImgAdapter) recyclerView.getAdapter()).setList(item.getPhotos());
                break;
            case 2:
                JzvdStdMp3 jzvdStd = holder.getView(R.id.video_player);
                jzvdStd.setUp(item.getAudioUrl(), "");
                // Duration gets a trailing double-quote, e.g. 30 shows as 30".
                holder.setText(R.id.time, item.getDuration() + "\"");
                break;
            case 3:
                cover = holder.getView(R.id.cover);
                ImageLoader.loadImage(item.getVideoPic(), cover);
                break;
        }
    }
}
