/*
 * Shows a paged, pull-to-refresh list of posts from getUserPostsList and lets the user delete,
 * like, open comments for, view photos of and play the video of each post. initView wires the
 * refresh and load-more gestures, the adapter and every click handler, and then initData requests
 * the first page. Each network call follows the same path: show loading, build a map from
 * ParamUtil.getEmptyParam, pass it through ParamUtil.getCommonEncryptMap, run the call on the io
 * scheduler, then handle the result on the main thread. The shared list backs the adapter, and the
 * positions the adapter reports index into it. Video playback is released when the screen pauses
 * and when the row holding the playing player scrolls off.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.MinePostAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.PostBean;
import com.hyphenate.easeim.databinding.ActivityMovementBinding;
import com.hyphenate.easeim.ui.common.DiscussActivity;
import com.hyphenate.easeim.ui.common.GalleryActivity;
import com.hyphenate.easeim.ui.common.VideoActivity;
import com.hyphenate.easeim.ui.post.PostDetailActivity;
import com.hyphenate.easeim.widget.JzvdStdMp3;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 动态管理
 */
public class MovementActivity extends BaseMiActivity<ActivityMovementBinding> {
    private MinePostAdapter adapter;
    /**
     * Passed to MinePostAdapter and indexed by the positions its click callbacks report; the code
     * here changes it only in place and then calls notifyDataSetChanged.
     */
    private List<PostBean> list = new ArrayList<>();
    /**
     * 1-based page number sent as pageNum. A refresh resets it to 1, a load-more increments it
     * before the request, and a failed load-more rolls it back.
     */
    private int pageIndex = 1;

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any Jzvd player when the screen leaves the foreground so playback does not
        // continue behind another activity.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads from page 1 and discards the rows already loaded.
                getData(true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Scrolling to the bottom appends the next page to the rows already shown.
                getData(false);
            }
        });

        adapter = new MinePostAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        // The empty layout can appear briefly during a refresh, because getData clears the list
        // before the request returns.
        adapter.setEmptyView(R.layout.layput_empty);

        // Only detachment matters here, because leaving a player running in an off-screen row
        // would keep it playing unseen.
        binding.listView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                JzvdStdMp3 mp = view.findViewById(R.id.video_player);
                if (mp != null) {
                    // Releases playback only when the row leaving the screen holds the URL of the
                    // current player and that player is not fullscreen. A fullscreen video keeps
                    // playing even after its row scrolls away.
                    if (JzvdStdMp3.CURRENT_JZVD != null
                            && mp.jzDataSource.containsTheUrl(JzvdStdMp3.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (JzvdStdMp3.CURRENT_JZVD != null && JzvdStdMp3.CURRENT_JZVD.screen != JzvdStd.SCREEN_FULLSCREEN) {
                            JzvdStdMp3.releaseAllVideos();
                        }
                    }
                }
            }
        });

        adapter.setmOnImgClickListener(new MinePostAdapter.OnImgClickListener() {
            @Override
            public void imgClick(List<String> list, int position) {
                GalleryActivity.actionStart(mContext, list, position);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Dispatches on the id of the tapped child view inside the row. An id not listed
                // here does nothing.
                switch (view.getId()) {
                    case R.id.img_del:
                        delPostPop(position);
                        break;
                    case R.id.img_love:
                        praisePost(position);
                        break;
                    case R.id.img_discuss:
                        DiscussActivity.actionStart(mContext, list.get(position).getId());
                        break;
                    case R.id.img_post:
                        // Opens the gallery at the first photo of the post.
                        GalleryActivity.actionStart(mContext, list.get(position).getPhotos(), 0);
                        break;
                    case R.id.rl_cover:
                        // The cover tap does not read a URL from the bean; it asks the server for
                        // a playable URL first.
                        getVideoUrl(position);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A tap anywhere else on the row opens the post detail by its id.
                PostDetailActivity.actionStart(mContext, list.get(position).getId());
            }
        });
    }

    /**
     * 删除动态pop
     */
    private void delPostPop(int position) {
        // Builds a confirmation dialog. The ensure button deletes the post at the position
        // captured when the dialog was opened, and then closes the dialog.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView ensure = v.findViewById(R.id.ensure);
                TextView cancel = v.findViewById(R.id.cancel);

                title.setText("确认删除？");
                // Only the title question is shown, so the body text view is hidden.
                content.setVisibility(View.GONE);

                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delPost(position);
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(getResources().getColor(R.color.black30));
    }

    /**
     * 删除动态
     */
    private void delPost(int position) {
        // On success the row is removed locally instead of the page being reloaded, so pageIndex
        // does not change.
        showLoading();

        PostBean info = list.get(position);

        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("id", info.getId());

        Map<String, String> param = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().delPosts(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    dismissLoading();
                    // Removes the post by index, so deleting position 2 drops the third entry, and
                    // later rows shift up by one.
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 点赞动态
     */
    private void praisePost(int position) {
        // Sends the post id under the key postsId. On success it marks the post liked locally with
        // isLike "1" instead of fetching it again.
        showLoading();
        PostBean info = list.get(position);

        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("postsId", info.getId());

        Map<String, String> param = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().addPraise(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    dismissLoading();
                    list.get(position).setIsLike("1");
                    adapter.notifyDataSetChanged();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 获取视频播放地址
     */
    private void getVideoUrl(int position) {
        // Requests the post's video URL through playVideoPosts and opens VideoActivity with it. On
        // failure only a toast is shown.
        showLoading();

        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("id", list.get(position).getId());

        Map<String, String> param = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().playVideoPosts(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    String url = bean.getVideoUrl();
                    VideoActivity.actionStart(mContext, url);
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    @Override
    protected void initData() {
        super.initData();

        // Loads the first page as a refresh, so pageIndex starts at 1.
        getData(true);
    }

    /**
     * On a refresh, clears the list and notifies the adapter so that old rows disappear at once,
     * then restarts at page 1. On a load-more, it advances one page. In both cases the results are
     * appended. For example, with pages 1 and 2 loaded, pageIndex is 2. A load-more sets it to 3,
     * and if that request fails it goes back to 2, so the next attempt asks for page 3 again.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            list.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        showLoading();

        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("pageNum", pageIndex + "");

        Map<String, String> param = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().getUserPostsList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    list.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                    // Both finish calls run whichever gesture started the request, so the active
                    // indicator always stops.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }, e -> {
                    // A failed refresh leaves pageIndex at 1 and the list empty, because the list
                    // was cleared before the request.
                    if (!isRefresh) pageIndex--;
                    showToast(e.getMessage());
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                });
    }
}
