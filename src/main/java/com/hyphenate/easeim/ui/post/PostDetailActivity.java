/*
 * Shows one post in detail and lets the viewer act on its author. initData starts three requests:
 * getData loads the post into bean and renders it through updateView, getDiscussData fills the
 * comment list, and getBalance shows the coin balance in the guard sheet. Click handlers set up in
 * initView read bean, so they rely on getData having succeeded. Each request builds its parameters
 * with ParamUtil, runs on the io scheduler and handles its result on the main thread. Most pair
 * showLoading with dismissLoading on both success and error. guardTypeList, uId and the guard
 * bottom sheet link toGuard, the grid selection and guardShe.
 */
package com.hyphenate.easeim.ui.post;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.DiscussAdapter;
import com.hyphenate.easeim.adapter.GuardTypeAdapter;
import com.hyphenate.easeim.adapter.PostImgAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.DiscussListBean;
import com.hyphenate.easeim.databean.GuradTypeResultBean;
import com.hyphenate.easeim.databean.PostDetailBean;
import com.hyphenate.easeim.databinding.ActivityPostDetailBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.chat.ChatMictivity;
import com.hyphenate.easeim.ui.common.ComplaintActivity;
import com.hyphenate.easeim.ui.common.DiscussActivity;
import com.hyphenate.easeim.ui.common.GalleryActivity;
import com.hyphenate.easeim.ui.common.VideoActivity;
import com.hyphenate.easeim.ui.user.UserPageActivity;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.hyphenate.easeim.widget.DiscussEditTextBottomPopup;
import com.hyphenate.easeui.EaseConstant;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostDetailActivity extends BaseMiActivity<ActivityPostDetailBinding> {
    /**
     * Intent extra key used by actionStart to pass the post id in, and by initView to read it
     * back.
     */
    private static final String ID = "ID";

    /**
     * Post id from the launching intent; getData, getDiscussData and addComment all send it to the
     * server.
     */
    private String id = null;
    /**
     * Stays null until getData succeeds; every click handler that opens a profile, gallery, chat
     * or complaint screen dereferences it.
     */
    private PostDetailBean bean = null;
    private DiscussAdapter adapter;
    /**
     * Backing list shared with the comment adapter; getDiscussData replaces its contents, and
     * addComment indexes into it with the row position of a reply.
     */
    private List<DiscussListBean.ListDTO> list = new ArrayList<>();
    /**
     * Controls the guard bottom sheet: showGuard expands it, and guardShe, the hide icon and a tap
     * on the container hide it.
     */
    private BottomSheetBehavior guardBehavior;
    /**
     * Target user for guarding; toGuard copies the post author's id here just before the sheet
     * opens, and guardShe sends it as toUid.
     */
    private String uId = null;
    /**
     * Guard options shown in the three-column grid; filled by the first toGuard call and then
     * reused, with the active flag marking the chosen option.
     */
    private List<GuradTypeResultBean.MemberTypeListBean> guardTypeList = new ArrayList<>();
    private GuardTypeAdapter guardTypeAdapter;

    /**
     * Entry point for other screens; the id is carried as a string extra under ID.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Read before any request is built, because getData, getDiscussData and addComment all put
        // this id in their parameters.
        id = getIntent().getStringExtra(ID);

        // Refreshes the balance whenever a coin_update event is posted on the bus, including the
        // one guardShe posts after a successful guard.
        MimiLiveDataBus.get().with("coin_update", String.class).observe(this, s -> {
            getBalance();
        });

        adapter = new DiscussAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);

        // Avatar and name both open the author's profile page, and both read bean, so they work
        // only after the post has loaded.
        binding.avatar.setOnClickListener(view -> {
            UserPageActivity.actionStart(mContext, bean.getPostsInfo().getUserInfo().getId());
        });

        binding.name.setOnClickListener(view -> {
            UserPageActivity.actionStart(mContext, bean.getPostsInfo().getUserInfo().getId());
        });

        RelativeLayout contentContainer = findViewById(R.id.layout_page_guard);
        // The sheet behavior is attached to the guard layout's root view, which is the same view
        // that hides the sheet when tapped.
        guardBehavior = BottomSheetBehavior.from(contentContainer);

        guardTypeAdapter = new GuardTypeAdapter(guardTypeList);
        int dimensionPixelSize = mContext.getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
        // Grid spacing for the guard options, using three columns to match the GridLayoutManager
        // below.
        MImiGridInset mImiGridInset = new MImiGridInset(3, dimensionPixelSize, false);
        binding.layoutPageGuard.guardListView.removeItemDecoration(mImiGridInset);
        binding.layoutPageGuard.guardListView.addItemDecoration(mImiGridInset);
        binding.layoutPageGuard.guardListView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.layoutPageGuard.guardListView.setAdapter(guardTypeAdapter);

        // Keeps the selection to a single option: every flag is cleared, then the tapped row is
        // set, so guardShe later finds one active entry.
        guardTypeAdapter.setOnItemClickListener((adapter, view, i) -> {
            for (GuradTypeResultBean.MemberTypeListBean memberTypeListBean : guardTypeList) {
                memberTypeListBean.active = false;
            }
            guardTypeList.get(i).active = true;
            guardTypeAdapter.notifyDataSetChanged();
        });

        binding.layoutPageGuard.guardShe.setOnClickListener(view -> {
            guardShe();
        });
        binding.layoutPageGuard.imgHidden.setOnClickListener(view -> {
            guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        // A tap on the sheet's container itself hides the sheet; taps on child views with their
        // own listeners are handled by those listeners instead.
        contentContainer.setOnClickListener(view -> {
            guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        binding.layoutPageGuard.imgDesc.setOnClickListener(view -> {
            showDesc();
        });

        binding.imgBack.setOnClickListener(view -> {
            finish();
        });

        // The video URL is not part of the post data, so tapping the cover asks the server for it
        // through getVideo.
        binding.cover.setOnClickListener(view -> {
            getVideo();
        });

        // The popup for a top-level comment never gets setPostion, so the position it passes back
        // is left as the popup sets it; addComment treats -1 as "no quoted comment".
        binding.tvDiscuss.setOnClickListener(view -> {
            DiscussEditTextBottomPopup discussEditTextBottomPopup = new DiscussEditTextBottomPopup(mContext);
            discussEditTextBottomPopup.setCommitListener(new DiscussEditTextBottomPopup.CommitListener() {
                @Override
                public void onCommit(String content, int position) {
                    addComment(content, position);
                }
            });
            new XPopup.Builder(mContext)
                    .autoOpenSoftInput(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(discussEditTextBottomPopup)
                    .show();
        });

        binding.imgMore.setOnClickListener(view -> {
            showMoreAction();
        });

        // Only the reply button reacts; the popup receives the row index, so addComment can quote
        // that comment's author and text.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.repeate) {
                DiscussEditTextBottomPopup discussEditTextBottomPopup = new DiscussEditTextBottomPopup(mContext);
                discussEditTextBottomPopup.setPostion(i);
                discussEditTextBottomPopup.setCommitListener(new DiscussEditTextBottomPopup.CommitListener() {
                    @Override
                    public void onCommit(String content, int position) {
                        addComment(content, position);
                    }
                });
                new XPopup.Builder(mContext)
                        .autoOpenSoftInput(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(discussEditTextBottomPopup)
                        .show();
            }
        });

        binding.imgPost.setOnClickListener(view -> {
            // The single-image layout always opens the gallery at the first photo.
            GalleryActivity.actionStart(mContext, bean.getPostsInfo().getPhotos(), 0);
        });

        binding.imgLove.setOnClickListener(view -> {
            praisePost();
        });

        binding.imgDiscuss.setOnClickListener(view -> {
            DiscussActivity.actionStart(mContext, bean.getPostsInfo().getId());
        });
    }

    /**
     * Fetches a playable URL for this post and opens the video screen with it. The lambda
     * parameter bean is the response and shadows the field of the same name.
     */
    private void getVideo() {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("id", bean.getPostsInfo().getId());
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().playVideoPosts(map)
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

    /**
     * Shows a fixed dialog explaining what guarding does; its only button dismisses it.
     */
    private void showDesc() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                //选择对应控件进行操作
                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView ensure = v.findViewById(R.id.ensure);
                title.setText("守护作用说明");
                content.setText("当对方在您的守护期间时，其与您的私信将不受VIP限制，直到守护期结束为止");
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(getResources().getColor(R.color.black30));
    }

    /**
     * Sends a like for the post. On success only the heart icon switches to the "on" image; the
     * like count on screen is not reloaded.
     */
    private void praisePost() {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("postsId", bean.getPostsInfo().getId());
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().addPraise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    binding.imgLove.setImageResource(R.drawable.icon_love_on);
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Hides the sheet first, then sends the chosen guard type for uId. The active index comes from
     * the flags set in toGuard and in the grid click listener.
     */
    private void guardShe() {
        guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        int position = -1;
        for (int i = 0; i < guardTypeList.size(); i++) {
            if (guardTypeList.get(i).active) {
                position = i;
                break;
            }
        }
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("toUid", uId);
        params.put("type", guardTypeList.get(position).getType());
        // Parameters are encrypted by ParamUtil as in every other request here: toUid is the
        // author from toGuard, and type is the selected option's type.
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().guardSomeBody(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    ToastUtils.showSuccessToast("守护成功");
                    // Broadcasts a coin change so other screens can update. This activity's own
                    // observer also calls getBalance, on top of the direct call below.
                    MimiLiveDataBus.get().with("coin_update").postValue("suc");
                    getBalance();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Opens an attached menu under the "more" icon. The order of the four icons fixes their
     * positions: chat, contact number, guard, complaint, which handlerMore maps in the same order.
     */
    private void showMoreAction() {
        new XPopup.Builder(mContext)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .isDestroyOnDismiss(true)
                .atView(binding.imgMore)
                .asAttachList(new String[]{"", "", "", ""},
                        new int[]{R.drawable.icon_page_chat, R.drawable.icon_page_wechat, R.drawable.icon_page_guard, R.drawable.icon_page_complain},
                        (position, text) -> {
                            handlerMore(position);
                        }, 0, 0)
                .show();
    }

    /**
     * Maps a menu index to its action; any index outside 0 to 3 does nothing.
     */
    private void handlerMore(int position) {
        switch (position) {
            case 0:
                toChat();
                break;
            case 1:
                getFromChat();
                break;
            case 2:
                toGuard();
                break;
            case 3:
                ComplaintActivity.actionStart(mContext, bean.getPostsInfo().getUserInfo().getId());
                break;
        }
    }

    private void showGuard() {
        guardBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Sets the guard target, then opens the sheet. The option list is fetched only when it is
     * still empty, so later calls reuse it without a request.
     */
    private void toGuard() {
        uId = bean.getPostsInfo().getUserInfo().getId();
        if (guardTypeList.size() > 0) {
            showGuard();
        } else {
            showLoading();
            Map<String, String> map = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
            RetrofitManager.getInstance().getGuardType(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        dismissLoading();
                        guardTypeList.clear();
                        guardTypeList.addAll(bean.getMemberTypeList());
                        // The first option is preselected, so guardShe has an active entry even if
                        // the user never taps the grid.
                        guardTypeList.get(0).active = true;
                        guardTypeAdapter.notifyDataSetChanged();

                        showGuard();
                    }, e -> {
                        showToast(e.getMessage());
                        dismissLoading();
                    });
        }
    }

    /**
     * Branches on the author's showWechatNo flag: "0" shows a notice that no number is set, "1"
     * asks the user to confirm a paid reveal before fetching it, and "2" shows the number already
     * in the post data or fetches it if empty. Any other value does nothing.
     */
    private void getFromChat() {
        PostDetailBean.PostsInfoDTO.UserInfoDTO uInfoBean = bean.getPostsInfo().getUserInfo();
        String showWechatNo = uInfoBean.getShowWechatNo();
        switch (showWechatNo) {
            case "0":
                //显示提示框
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        //选择对应控件进行操作
                        TextView title = v.findViewById(R.id.title);
                        TextView content = v.findViewById(R.id.content);
                        TextView ensure = v.findViewById(R.id.ensure);
                        title.setText("友情提示");
                        content.setText("对方未完善微信信息");
                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setMaskColor(getResources().getColor(R.color.black30));
                break;
            case "1":
                //显示提示框
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        //选择对应控件进行操作
                        TextView title = v.findViewById(R.id.title);
                        TextView content = v.findViewById(R.id.content);
                        TextView ensure = v.findViewById(R.id.ensure);
                        TextView cancel = v.findViewById(R.id.cancel);
                        title.setText("友情提示");
                        content.setText("查看微信号需支付10个囡囡币，不重复计费，是否继续？");
                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The fetch starts before the dialog is dismissed; the result
                                // arrives later in its own dialog from getWechatNo.
                                getWechatNo(uInfoBean.getId());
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
                break;
            case "2":
                // With "2" the number may already be in the post data; a request is made only when
                // that field is empty.
                if (!TextUtils.isEmpty(uInfoBean.getWechatNo())) {
                    showWechatInfo(uInfoBean.getWechatNo());
                } else {
                    getWechatNo(uInfoBean.getId());
                }
                break;
        }
    }

    /**
     * Asks the server for the user's number. An empty result is ignored after the loading view is
     * dismissed, so no dialog appears.
     */
    private void getWechatNo(String id) {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("toUid", id);
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().getWechatNo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    if (!TextUtils.isEmpty(bean.getWechatNo())) {
                        showWechatInfo(bean.getWechatNo());
                    }
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Shows the number with a copy button that puts it on the clipboard as plain text and closes
     * the dialog.
     */
    private void showWechatInfo(String wechatNo) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_copy) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                //选择对应控件进行操作
                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView copy = v.findViewById(R.id.copy);
                title.setText("微信号");
                content.setText(wechatNo);
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // If the clipboard service is unavailable, the click returns early and the
                        // dialog stays open.
                        if (cmb == null) return;
                        ClipData clipData = ClipData.newPlainText("message", wechatNo);
                        cmb.setPrimaryClip(clipData);
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(getResources().getColor(R.color.black30));
    }

    /**
     * Opens a one-to-one chat with the post's author, using the author id as the conversation
     * target.
     */
    private void toChat() {
        ChatMictivity.actionStart(mContext, bean.getPostsInfo().getUserInfo().getId(), EaseConstant.CHATTYPE_SINGLE);
    }

    final void addComment(String content, int position) {
        showLoading();

        if (position != -1) {
            DiscussListBean.ListDTO item = list.get(position);
            String quotedContent = item.getContent();
            // If the quoted text is itself a reply, only the part after the first "//:" is kept.
            // Example: B's text "@A:yes//:sure" and new text "ok" give "@B:sure//:ok", so the
            // chain does not grow.
            if (!TextUtils.isEmpty(quotedContent) && quotedContent.contains("//:")) {
                // The -1 limit keeps trailing empty parts, so text ending in "//:" still has an
                // element at index 1, an empty string, instead of throwing.
                String[] temp = quotedContent.split("//:", -1);
                content = "@" + item.getUserInfo().getNick() + ":" + temp[1] + "//:" + content;
            } else {
                content = "@" + item.getUserInfo().getNick() + ":" + quotedContent + "//:" + content;
            }
        }
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("postsId", id);
        params.put("content", content);
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().addComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    // The new comment is not inserted locally; the whole first page is fetched
                    // again so the list matches the server.
                    getDiscussData();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * The three requests run at the same time, so they can finish in any order; getData and
     * getDiscussData each show and dismiss the loading view separately.
     */
    @Override
    protected void initData() {
        super.initData();
        getData();
        getDiscussData();
        getBalance();
    }

    /**
     * Loads the post; on success it stores the response in the field and renders it. On failure
     * bean stays null and only a toast is shown.
     */
    private void getData() {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("id", id);
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().getPostsInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    // this is needed because the lambda parameter bean shadows the field.
                    this.bean = bean;
                    updateView();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Always fetches page 1 with a page size of 100, so at most the first 100 comments are listed.
     */
    private void getDiscussData() {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("postsId", id);
        params.put("pageNum", "1");
        params.put("pageSize", "100");
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().getCommentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    // Clearing and refilling the shared list, then notifying, keeps the adapter on
                    // the same list object that addComment indexes into.
                    list.clear();
                    list.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Fills the header and counters from the loaded post, then shows the one media area that
     * matches the post's item type.
     */
    private void updateView() {
        PostDetailBean.PostsInfoDTO.UserInfoDTO userInfo = bean.getPostsInfo().getUserInfo();
        PostDetailBean.PostsInfoDTO postsInfo = bean.getPostsInfo();

        binding.name.setText(bean.getPostsInfo().getUserInfo().getNick());
        // The VIP badge is hidden only when memberStatus is exactly "0"; any other value shows it.
        binding.imgVip.setVisibility(userInfo.getMemberStatus().equals("0") ? View.GONE : View.VISIBLE);
        // Label 2 shows the "real" badge and label 1 the "god" badge, so at most one of them is
        // visible.
        binding.real.setVisibility(userInfo.getLabel() == 2 ? View.VISIBLE : View.GONE);
        binding.god.setVisibility(userInfo.getLabel() == 1 ? View.VISIBLE : View.GONE);
        // Sex 1 selects the female icon; every other value falls back to the male icon.
        binding.sex.setImageResource(userInfo.getSex() == 1 ? R.drawable.icon_femail : R.drawable.icon_male);
        binding.loveNum.setText(postsInfo.getLikeNum());
        binding.discussNum.setText(postsInfo.getCommentNum());
        binding.date.setText(postsInfo.getCtime());
        binding.content.setText(postsInfo.getContent());
        binding.content.setVisibility(TextUtils.isEmpty(postsInfo.getContent()) ? View.GONE : View.VISIBLE);
        // The heart is "on" only for isLike "1", matching the state praisePost sets after a
        // successful like.
        binding.imgLove.setImageResource(postsInfo.getIsLike().equals("1") ? R.drawable.icon_love_on : R.drawable.icon_love_off);
        ImageLoader.loadImageRound(userInfo.getAvatar(), binding.avatar, 100);

        // Type 0 is a single image, 1 an image grid, 2 an audio clip and 3 a video cover; any
        // other type leaves every media area as laid out.
        switch (postsInfo.getItemType()) {
            case 0:
                binding.imgPost.setVisibility(View.VISIBLE);
                // With no photos the image view is still made visible but nothing is loaded into
                // it.
                if (postsInfo.getPhotos() != null && postsInfo.getPhotos().size() > 0) {
                    ImageLoader.loadImageRoundFit(postsInfo.getPhotos().get(0), binding.imgPost, 20);
                }
                break;
            case 1:
                binding.imgList.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are set each time updateView runs; the grid
                // uses the same three-column spacing as the guard sheet.
                PostImgAdapter adapter = new PostImgAdapter();
                int dimensionPixelSize = binding.imgList.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
                MImiGridInset mImiGridInset = new MImiGridInset(3, dimensionPixelSize, false);
                binding.imgList.removeItemDecoration(mImiGridInset);
                binding.imgList.addItemDecoration(mImiGridInset);
                binding.imgList.setLayoutManager(new GridLayoutManager(mContext, 3));
                binding.imgList.setAdapter(adapter);
                adapter.setList(postsInfo.getPhotos());
                // Tapping grid image i opens the gallery at the same index in the full photo list.
                adapter.setOnItemClickListener((adapter1, view, i) -> {
                    GalleryActivity.actionStart(mContext, bean.getPostsInfo().getPhotos(), i);
                });
                break;
            case 2:
                binding.rlAudio.setVisibility(View.VISIBLE);
                // The Jzvd video player is used to play the audio URL, with an empty title; the
                // duration is shown with a trailing double quote as a seconds mark.
                binding.videoPlayer.setUp(postsInfo.getAudioUrl(), "");
                binding.time.setText(postsInfo.getDuration() + "\"");
                binding.rlAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap toggles playback: if the player is not playing, the icon
                        // switches to "pause" and playback starts; otherwise it pauses.
                        if (binding.videoPlayer.state != Jzvd.STATE_PLAYING) {
                            binding.audioPlayer.setImageResource(R.drawable.icon_audio_pause);
                            binding.videoPlayer.startVideo();
                        } else {
                            binding.videoPlayer.onStatePause();
                        }
                    }
                });

                // When playback stops, the icon returns to "play", so the next tap starts the
                // audio again.
                binding.videoPlayer.setStopLisenter(() -> {
                    binding.audioPlayer.setImageResource(R.drawable.icon_audio_play);
                });
                break;
            case 3:
                // Only the cover image is loaded here; the video URL is fetched when the cover is
                // tapped.
                binding.rlCover.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(postsInfo.getVideoPic(), binding.cover);
                break;
        }
    }

    /**
     * Fetches the current user's homepage data to show the balance in the guard sheet. It shows no
     * loading view, so it can run alongside the other requests, and a failure shows only a toast.
     */
    private void getBalance() {
        Map<String, String> map = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().getMyHomepage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The balance is shown with the coin unit label appended directly, with no
                    // space.
                    binding.layoutPageGuard.coinNum.setText(bean.getBalance() + "囡囡币");
                }, e -> {
                    showToast(e.getMessage());
                });
    }
}
