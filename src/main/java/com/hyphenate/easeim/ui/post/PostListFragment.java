/*
 * Shows one feed of posts in a refreshable, paged list and handles every tap on a post: opening
 * details, web links, images, video, comments, likes, groups, chat, contact details and
 * complaints. getData builds an encrypted request from the page number, the current filter and the
 * feed type, then appends the returned posts to the shared list that PostAdapter draws from. Each
 * network action follows the same pattern: showLoading, a RetrofitManager call run on the io
 * scheduler, results handled on the main thread, and dismissLoading on both success and error.
 * Group actions chain from handleGroup or joinGroupInit through joinGroup to intoGroupInit, which
 * opens the group chat. A bottom sheet holds a three-column grid of guard types; the chosen type
 * and the target user id in uId are sent by guardShe.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.GuardTypeAdapter;
import com.hyphenate.easeim.adapter.PostAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.GuradTypeResultBean;
import com.hyphenate.easeim.databean.PostBean;
import com.hyphenate.easeim.databean.PostListBean;
import com.hyphenate.easeim.databinding.FragmentMovementPhotoBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.WebActivity;
import com.hyphenate.easeim.ui.chat.ChatMictivity;
import com.hyphenate.easeim.ui.common.ComplaintActivity;
import com.hyphenate.easeim.ui.common.DiscussActivity;
import com.hyphenate.easeim.ui.common.GalleryActivity;
import com.hyphenate.easeim.ui.common.VideoActivity;
import com.hyphenate.easeim.ui.user.UserPageActivity;
import com.hyphenate.easeim.ui.user.VIPActivity;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.widget.JzvdStdMp3;
import com.hyphenate.easeim.widget.clickbtn.DisplayMetricsUtils;
import com.hyphenate.easeui.EaseConstant;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostListFragment extends BaseMiFragment<FragmentMovementPhotoBinding> {
    /**
     * Bundle key under which getInstance stores the feed type and initView reads it back.
     */
    private static String TYPE = "TYPE";
    private PostAdapter adapter;
    /**
     * Passed by reference into PostAdapter, so every add, clear or remove here must be followed by
     * an adapter notify call for the rows to match.
     */
    private List<PostBean> list = new ArrayList<>();
    private int type = -1;//1 同城 2 关注
    /**
     * Sent as the request's type parameter; starts empty and is replaced whenever a filter_post
     * event arrives.
     */
    private String filter = "";//按类型过滤
    private BottomSheetBehavior guardBehavior;
    private GuardTypeAdapter guardTypeAdapter;
    /**
     * Filled once from the server the first time the guard sheet is needed, then reused; exactly
     * one entry is meant to carry active == true at a time.
     */
    private List<GuradTypeResultBean.MemberTypeListBean> guardTypeList = new ArrayList<>();
    /**
     * Id of the user being guarded; set in toGuard and read by guardShe when the request is built.
     */
    private String uId = null;
    /**
     * One-based page number for paging; reset to 1 on refresh and moved forward by load-more.
     */
    private int pageIndex = 1;


    /**
     * Creates the fragment with its feed type stored in the arguments, so the value survives the
     * fragment being recreated; initView reads it with a default of -1.
     */
    public static BaseMiFragment getInstance(int type) {
        PostListFragment fragment = new PostListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Observing with the fragment as lifecycle owner means filter events are delivered only
        // while the fragment is active, and each event replaces the filter and reloads from page
        // 1.
        MimiLiveDataBus.get().with("filter_post", String.class).observe(this, s -> {
            filter = s;
            getData(true);
        });

        // Read here and not at declaration time because the arguments are only available once the
        // fragment is attached; values other than 1 or 2 add no city or follow parameter in
        // getData.
        type = getArguments().getInt(TYPE, -1);

        adapter = new PostAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        // The empty layout appears whenever the shared list has no items, including right after a
        // refresh clears it.
        adapter.setEmptyView(R.layout.layput_empty);
        // Pull-to-refresh restarts at page 1, while load-more asks for the next page; both paths
        // end by finishing the refresh and load-more animations in getData.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getData(true));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(false));

        // Stops in-list playback once a row showing the current video scrolls off screen.
        binding.listView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video player return null here and are ignored.
                JzvdStdMp3 mp3 = view.findViewById(R.id.video_player);
                // Releases only when the detached row's data source holds the URL now playing, so
                // scrolling away some other video row leaves playback alone.
                if (mp3 != null && JzvdStdMp3.CURRENT_JZVD != null && mp3.jzDataSource.containsTheUrl(JzvdStdMp3.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A player in full-screen mode keeps playing even though its list row has been
                    // detached.
                    if (JzvdStdMp3.CURRENT_JZVD != null && JzvdStdMp3.CURRENT_JZVD.screen != JzvdStdMp3.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });


        // The guard picker is a bottom sheet whose state is switched between expanded and hidden
        // by showGuard, guardShe, the close icon and a tap on the sheet's own root layout.
        RelativeLayout layoutPageGuard = findViewById(R.id.layout_page_guard);
        guardBehavior = BottomSheetBehavior.from(layoutPageGuard);
        guardTypeAdapter = new GuardTypeAdapter(guardTypeList);
        // Spacing comes from a dimension resource, so it is in pixels scaled for the device.
        int spacing = mContext.getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
        MImiGridInset gridDecoration = new MImiGridInset(3, spacing, false);
        binding.layoutPageGuard.guardListView.removeItemDecoration(gridDecoration);
        binding.layoutPageGuard.guardListView.addItemDecoration(gridDecoration);
        // Three columns, matching the column count given to the grid decoration above.
        binding.layoutPageGuard.guardListView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.layoutPageGuard.guardListView.setAdapter(guardTypeAdapter);
        // Single-choice selection: every entry is cleared first and then only the tapped one is
        // marked active, so guardShe finds exactly one selected type.
        guardTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (GuradTypeResultBean.MemberTypeListBean typeListBean : guardTypeList) {
                typeListBean.active = false;
            }
            guardTypeList.get(position).active = true;
            guardTypeAdapter.notifyDataSetChanged();
        });
        binding.layoutPageGuard.guardShe.setOnClickListener(view -> {
            guardShe();
        });
        binding.layoutPageGuard.imgHidden.setOnClickListener(view -> {
            guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        layoutPageGuard.setOnClickListener(view -> {
            guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        // Routes a tap on a whole row by item type: 5 starts group joining, 4 and 6 open the
        // post's link in WebActivity, 0 to 3 open the post detail, and any other type does
        // nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter can report -1 or a stale index while the list is being cleared or
            // reloaded, so such taps are dropped before list.get could throw.
            if (position == -1 || position >= list.size()) return;
            PostBean postBean = list.get(position);
            switch (postBean.getItemType()) {
                case 5://点击加入
                    joinGroupInit(list.get(position));
                    break;
                case 4://网页跳转
                case 6:
                    WebActivity.actionStart(mContext, postBean.getLinkUrl());
                    break;
                case 0://帖子详情
                case 1:
                case 2:
                case 3:
                    PostDetailActivity.actionStart(mContext, list.get(position).getId());
                    break;
            }
        });

        // The adapter supplies both the image list and the tapped index, so the gallery opens on
        // the image that was touched.
        adapter.setmOnImgClickListener((imgs, position) -> {
            GalleryActivity.actionStart(mContext, imgs, position);
        });

        // Handles taps on views inside a row; the same bounds check as above protects list.get.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position == -1 || position >= list.size()) return;
            switch (view.getId()) {
                case R.id.rl_group://加入小组
                    handleGroup(list.get(position));
                    break;
                case R.id.rl_cover://点击查看视频
                    playVideo(position);
                    break;
                case R.id.img_post://点击查看大图
                    // The single post image opens the gallery at index 0 of the post's photo list.
                    GalleryActivity.actionStart(mContext, list.get(position).getPhotos(), 0);
                    break;
                case R.id.img_discuss://点击评论
                    DiscussActivity.actionStart(mContext, list.get(position).getId());
                    break;
                case R.id.img_love://点赞
                    praisePost(position);
                    break;
                case R.id.img_more://点击更多操作
                    showMoreAction(view, position);
                    break;
                case R.id.avatar://点击用户头像
                case R.id.name://点击用户昵称
                    // Avatar and nickname share one action: opening the author's user page by the
                    // user id in the post's user info.
                    UserPageActivity.actionStart(mContext, list.get(position).getUserInfo().getId());
                    break;
            }
        });
    }

    /**
     * 确认守护
     */
    private void guardShe() {
        // Hides the sheet first, so it is already closed by the time the request result arrives.
        guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        int position = -1;
        // Finds the first entry marked active; the item click listener and toGuard keep exactly
        // one entry marked.
        for (int i = 0; i < guardTypeList.size(); i++) {
            if (guardTypeList.get(i).active) {
                position = i;
                break;
            }
        }
        showLoading();
        // uId, set earlier by toGuard, is sent as toUid together with the chosen guard type.
        Map emptyParam = ParamUtil.getEmptyParam();
        emptyParam.put("toUid", uId);
        emptyParam.put("type", guardTypeList.get(position).getType());
        Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
        RetrofitManager.getInstance()
                .guardSomeBody(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    // Posts on the coin_update channel so that other screens observing it can
                    // refresh after a guard succeeds.
                    MimiLiveDataBus.get().with("coin_update").postValue("suc");
                    ToastUtils.showSuccessToast("守护成功");
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 群组处理
     *
     * @param postBean
     */
    private void handleGroup(PostBean postBean) {
        // Status 1 goes straight to intoGroupInit; every other status first goes through
        // joinGroupInit's membership and warning checks.
        if (postBean.getGchatStatus() == 1) {
            intoGroupInit(postBean.getHxId());
        } else {
            joinGroupInit(postBean);
        }
    }

    /**
     * PostBean里面的也有群号id
     * 入群初始化
     */
    private void joinGroupInit(PostBean postBean) {
        // Asks the server how joining this post's group must proceed, then branches on moneyType
        // in the result.
        showLoading();
        Map emptyParam = ParamUtil.getEmptyParam();
        emptyParam.put("hxId", postBean.getHxId());
        Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
        RetrofitManager.getInstance()
                .joinGroupInit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    // 1 shows a members-only dialog that leads to VIPActivity, 2 shows the
                    // server's warning text and joins only after confirmation, 3 joins at once;
                    // any other value only hides the loading dialog.
                    switch (result.moneyType) {
                        case 1://非会员
                            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                                @Override
                                public void onBind(CustomDialog dialog, View v) {
                                    TextView title = v.findViewById(R.id.title);
                                    TextView content = v.findViewById(R.id.content);
                                    TextView ensure = v.findViewById(R.id.ensure);
                                    title.setText("提示");
                                    content.setText("当前功能仅限会员操作，点击确定跳转到会员充值列表");
                                    ensure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivity(new Intent(mContext, VIPActivity.class));
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setMaskColor(getResources().getColor(R.color.black30));
                            break;
                        case 2://提示确认后入群
                            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                                @Override
                                public void onBind(CustomDialog dialog, View v) {
                                    TextView title = v.findViewById(R.id.title);
                                    TextView content = v.findViewById(R.id.content);
                                    TextView ensure = v.findViewById(R.id.ensure);
                                    TextView cancel = v.findViewById(R.id.cancel);
                                    title.setText("提示");
                                    content.setText(result.getWarnings());
                                    ensure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 入群
                                            joinGroup(postBean.getHxId());
                                            dialog.dismiss();
                                        }
                                    });
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setMaskColor(getResources().getColor(R.color.black30));
                            break;
                        case 3://直接入群
                            joinGroup(postBean.getHxId());
                            break;
                    }
                }, throwable -> {
                    // On failure the throwable's message is shown as a toast, and the loading
                    // dialog is hidden either way.
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 检查是否为会员
     *
     * @param postBean
     */
    private void getMembetStatus(PostBean postBean) {
        // Loads the current user's home page and reads memberStatus: "1" joins the post's group
        // directly, and any other value shows the members-only dialog leading to VIPActivity.
        showLoading();
        Map emptyParam = ParamUtil.getEmptyParam();
        Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
        RetrofitManager.getInstance()
                .getMyHomepage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    String status = result.getUInfo().getMemberStatus();
                    if (status.equals("1")) {
                        //会员直接入群
                        joinGroup(postBean.getHxId());
                    } else {
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView title = v.findViewById(R.id.title);
                                TextView content = v.findViewById(R.id.content);
                                TextView ensure = v.findViewById(R.id.ensure);
                                title.setText("提示");
                                content.setText("当前功能仅限会员操作，点击确定跳转到会员充值列表");
                                ensure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(mContext, VIPActivity.class));
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setMaskColor(getResources().getColor(R.color.black30));
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 加入小组
     *
     * @param hxID
     */
    final void joinGroup(String hxID) {
        // Sends the group id to the join endpoint; on success it goes on to intoGroupInit for the
        // same id, so a successful join ends in the group chat.
        Map emptyParam = ParamUtil.getEmptyParam();
        emptyParam.put("hxId", hxID);
        Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
        RetrofitManager.getInstance()
                .joinGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // intoGroupInit runs its own loading, request and dismissal cycle for the
                    // entry check.
                    intoGroupInit(hxID);
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 进群初始化
     *
     * @param hxID
     */
    private void intoGroupInit(String hxID) {
        // Checks whether the user may enter the group before any chat screen is started.
        showLoading();
        Map emptyParam = ParamUtil.getEmptyParam();
        emptyParam.put("hxId", hxID);
        Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
        RetrofitManager.getInstance()
                .intoGroupInit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    // Result 1 opens the chat; any other result shows the server's description as
                    // a toast and opens nothing.
                    if (result.getResult() == 1) {
                        // A group id is passed with CHATTYPE_GROUP, while toChat passes a user id
                        // with CHATTYPE_SINGLE.
                        ChatMictivity.actionStart(getLifecycleActivity(), hxID, EaseConstant.CHATTYPE_GROUP);
                    } else {
                        showToast(result.getDesc());
                    }
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 点赞
     *
     * @param position
     */
    private void praisePost(int position) {
        // The post is read from the list when the like is requested; the success handler updates
        // that same object even if the list has been reloaded since.
        showLoading();
        PostBean postBean = list.get(position);
        Map emptyParam = ParamUtil.getEmptyParam();
        emptyParam.put("postsId", postBean.getId());
        Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
        RetrofitManager.getInstance()
                .addPraise(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    // The like flag is set to "1" locally after success, without a reload; the
                    // request always adds a like and never removes one.
                    postBean.setIsLike("1");
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 点击更多
     *
     * @param position
     */
    private void showMoreAction(View view, int position) {
        // Builds a popup list anchored to the tapped "more" view, with four icon entries;
        // isDestroyOnDismiss frees the popup once it closes.
        new XPopup.Builder(getContext())
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .isDestroyOnDismiss(true)
                .atView(view)
                .asAttachList(new String[]{"", "", "", ""}, new int[]{R.drawable.icon_page_chat, R.drawable.icon_page_wechat, R.drawable.icon_page_guard,
                        R.drawable.icon_page_complain}, (menuPosition, text) -> {
                    // menuPosition, 0 to 3, follows the order of the four icons and is passed on
                    // with the row position.
                    handlerMore(position, menuPosition);
                }, 0, 0)
                .show();
    }

    /**
     * Maps the menu index to an action on the post author: 0 starts a one-to-one chat, 1 asks for
     * contact details, 2 publishes the author id as a guard event, 3 opens the complaint screen.
     */
    private void handlerMore(int position, int menuPosition) {
        PostBean postBean = list.get(position);
        switch (menuPosition) {
            case 0:
                toChat(postBean.getUserInfo().getId());
                break;
            case 1:
                getFromChat(postBean);
                break;
            case 2:
                // The guard option does not open this fragment's sheet; it only posts the author
                // id on the guard channel for observers of that event.
                MimiLiveDataBus.get().with("guard").postValue(postBean.getUserInfo().getId());
                break;
            case 3:
                ComplaintActivity.actionStart(mContext, postBean.getUserInfo().getId());
                break;
        }
    }

    /**
     * 去守护
     *
     * @param postBean
     */
    private void toGuard(PostBean postBean) {
        // Saves the target user before the sheet opens, because guardShe reads uId only later,
        // when the confirm button is pressed.
        uId = postBean.getUserInfo().getId();
        // Guard types load from the server only once; later calls reuse the list and expand the
        // sheet at once.
        if (guardTypeList.size() > 0) {
            showGuard();
        } else {
            showLoading();
            Map emptyParam = ParamUtil.getEmptyParam();
            Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
            RetrofitManager.getInstance()
                    .getGuardType(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        dismissLoading();
                        // The list is cleared before refilling so that entries are never
                        // duplicated, and the first entry is preselected so that guardShe always
                        // has an active type to send.
                        guardTypeList.clear();
                        guardTypeList.addAll(result.getMemberTypeList());
                        guardTypeList.get(0).active = true;
                        guardTypeAdapter.notifyDataSetChanged();
                        showGuard();
                    }, throwable -> {
                        showToast(throwable.getMessage());
                        dismissLoading();
                    });
        }
    }

    /**
     * Expanding the bottom sheet is the only action needed to show the guard picker.
     */
    private void showGuard() {
        guardBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * 获取微信信息 0未完善 1付费查看 2直接查看
     *
     * @param postBean
     */
    private void getFromChat(PostBean postBean) {
        // Branches on showWechatNo: "0" shows a notice that the details are missing, "1" asks the
        // user to confirm a coin charge before fetching, "2" shows the details for free; any other
        // value does nothing.
        PostBean.UserInfo uInfoBean = postBean.getUserInfo();
        switch (uInfoBean.getShowWechatNo()) {
            case "0": {
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView title = v.findViewById(R.id.title);
                        TextView content = v.findViewById(R.id.content);
                        TextView ensure = v.findViewById(R.id.ensure);
                        title.setText("友情提示");
                        content.setText("对方未完善微信信息");
                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setMaskColor(getResources().getColor(R.color.black30));
            }
            break;
            case "1": {
                //1 花钱获取微信
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView title = v.findViewById(R.id.title);
                        TextView content = v.findViewById(R.id.content);
                        TextView ensure = v.findViewById(R.id.ensure);
                        TextView cancel = v.findViewById(R.id.cancel);
                        title.setText("友情提示");
                        content.setText("查看微信号需支付10个囡囡币，不重复计费，是否继续？");
                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getWechatNo(uInfoBean.getId());
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setMaskColor(getResources().getColor(R.color.black30));
            }
            break;
            case "2": {
                // A contact number already present in the post's user info is shown directly; only
                // an empty value triggers a server request.
                if (!TextUtils.isEmpty(uInfoBean.getWechatNo())) {
                    showWechatInfo(uInfoBean.getWechatNo());
                } else {
                    getWechatNo(uInfoBean.getId());
                }
            }
            break;
        }
    }

    /**
     * 显示微信信息
     *
     * @param wechatNo
     */
    private void showWechatInfo(final String wechatNo) {
        // Shows the number in a dialog whose copy button puts it on the system clipboard.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_copy) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView copy = v.findViewById(R.id.copy);
                title.setText("微信号");
                content.setText(wechatNo);
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //api11以前使用android.text.ClipboardManager
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // When no clipboard service is returned, the tap does nothing and the
                        // dialog stays open.
                        if (cmb == null) return;
                        // The clip is plain text labelled "message"; only the number itself is
                        // copied.
                        ClipData clipData = ClipData.newPlainText("message", wechatNo);
                        cmb.setPrimaryClip(clipData);
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(getResources().getColor(R.color.black30));
    }

    /**
     * 获取微信号
     *
     * @param id
     */
    private void getWechatNo(String id) {
        // Fetches the contact number for the given user id; for a paid lookup this is the call
        // that follows the user's confirmation.
        showLoading();
        Map emptyParam = ParamUtil.getEmptyParam();
        emptyParam.put("toUid", id);
        Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
        RetrofitManager.getInstance()
                .getWechatNo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    // A dialog appears only when a non-empty number comes back; otherwise the
                    // loading dialog simply closes.
                    if (!TextUtils.isEmpty(result.getWechatNo())) {
                        showWechatInfo(result.getWechatNo());
                    }

                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 与用户聊天
     *
     * @param id
     */
    private void toChat(String id) {
        // Opens a one-to-one chat keyed by the user id, in contrast with the group chat opened by
        // intoGroupInit.
        ChatMictivity.actionStart(mContext, id, EaseConstant.CHATTYPE_SINGLE);
    }

    /**
     * 点击视频显示提示
     *
     * @param position
     */
    private void playVideo(int position) {
        // Nothing is fetched or charged until the user confirms; cancelling only dismisses the
        // dialog.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView ensure = v.findViewById(R.id.ensure);
                TextView cancel = v.findViewById(R.id.cancel);
                title.setText("友情提示");
                content.setText("查看视频需支付10个囡囡币，不重复计费，是否继续？");
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 扣费
                        getVideoUrl(position);
                        // The dialog is dismissed right after the request is started, while the
                        // loading dialog covers the wait for the result.
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(getResources().getColor(R.color.black30));
    }

    /**
     * 获取视频播放链接
     *
     * @param position
     */
    private void getVideoUrl(int position) {
        // position comes from the tap that opened the confirmation dialog, and list is read again
        // here when the request is built.
        showLoading();
        Map emptyParam = ParamUtil.getEmptyParam();
        emptyParam.put("id", list.get(position).getId());
        Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
        RetrofitManager.getInstance()
                .playVideoPosts(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    // The playable URL comes only from this server response and is handed to
                    // VideoActivity, not to the in-list player.
                    String url = result.getVideoUrl();
                    VideoActivity.actionStart(mContext, url);
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    @Override
    protected void initData() {
        // The first page loads once the base class has finished its own data setup.
        super.initData();
        getData(true);
    }

    /**
     * 获取数据
     *
     * @param refresh 是否刷新
     */
    private void getData(boolean refresh) {
        // Any playing video is released first, because the rows it belongs to may be removed or
        // rebound by the reload.
        Jzvd.releaseAllVideos();
        // A refresh starts again at page 1 and clears the shared list before the request, so the
        // empty layout can show while waiting.
        if (refresh) {
            pageIndex = 1;
            // The old size is taken before clearing so the adapter is told exactly how many rows
            // vanished; for example 20 rows gives notifyItemRangeRemoved(0, 20).
            int removedCount = list.size();
            list.clear();
            adapter.notifyItemRangeRemoved(0, removedCount);
        } else {
            // The page number moves forward before the request is sent, and back if it fails.
            // pageNum therefore always matches the page being asked for.
            pageIndex = pageIndex + 1;
        }
        showLoading();
        Map emptyParam = ParamUtil.getEmptyParam();
        // Pages hold 10 posts; with pageIndex 3 the request asks for posts 21 to 30, counting from
        // 1.
        emptyParam.put("pageSize", "10");
        emptyParam.put("pageNum", "" + pageIndex);
        emptyParam.put("type", filter);
        // Type 1 adds isCity and type 2 adds isFollow; any other type sends neither, so the
        // request uses only paging and the filter.
        switch (type) {
            case 1://同城
                emptyParam.put("isCity", "1");
                break;
            case 2://关注
                emptyParam.put("isFollow", "1");
                break;
        }
        Map requestBody = ParamUtil.getCommonEncryptMap(emptyParam);
        RetrofitManager.getInstance()
                .getPostsList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // movePostList merges the regular posts with the extra posts before they are
                    // appended, so load-more pages add to the existing rows.
                    List<PostBean> newList = movePostList(result);

                    list.addAll(newList);
                    // The width is fixed once, on the first response after layout; before layout
                    // getWidth returns 0, the result is not positive, and the attempt repeats on
                    // the next response.
                    if (adapter.getMaxWidth() <= 0) {
                        // Width minus 40dp of horizontal margin; for a 1080px list on a 3x screen
                        // that is 1080 - 120 = 960px.
                        int maxWidth = binding.listView.getWidth() - DisplayMetricsUtils.dip2px(40);
                        if (maxWidth > 0) {
                            adapter.setMaxWidth(maxWidth);
                        }
                    }

                    // In the type-0 feed the first post's showMore flag is turned off after each
                    // load.
                    if (list.size() > 0 && type == 0) {
                        list.get(0).showMore = false;
                    }
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                    // Both are called on every outcome, because the same method serves
                    // pull-to-refresh and load-more and only one of the two animations is running.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }, throwable -> {
                    // Undoes the increment made before a failed load-more, so the next attempt
                    // asks for the same page again.
                    if (!refresh) pageIndex = pageIndex - 1;
                    showToast(throwable.getMessage());
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                });
    }

    /**
     * Returns the page's regular posts with the moreList posts inserted among them; when the
     * regular list is null or empty it returns an empty list and the extra posts are dropped as
     * well.
     */
    private List<PostBean> movePostList(PostListBean result) {
        List<PostBean> postBeanList = new ArrayList<>();
        if (result.getList() != null && result.getList().size() > 0) {
            postBeanList.addAll(result.getList());

            if (result.getMoreList() != null && result.getMoreList().size() > 0) {
                for (int i = 0; i < result.getMoreList().size(); i++) {
                    PostBean item = result.getMoreList().get(i);
                    // random is between 1 and 10 inclusive, so an extra post never takes index 0
                    // and the first regular post stays on top.
                    int random = (int) (Math.random() * 10) + 1;//避免在最上面位置出现
                    // When random passes the last index the item is appended, otherwise it is
                    // inserted at that index; with 5 posts, random 3 inserts at index 3 while
                    // random 7 appends. The list grows with each insert, so later items have a
                    // wider range of positions.
                    if (random > postBeanList.size() - 1) {
                        postBeanList.add(item);
                    } else {
                        postBeanList.add(random, item);
                    }
                }
            }


        }
        return postBeanList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any video still held by the player when the fragment is destroyed.
        Jzvd.releaseAllVideos();
    }
}
