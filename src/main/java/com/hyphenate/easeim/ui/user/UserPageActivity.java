/*
 * Shows another user's profile page for the user id passed in the launch intent: a photo banner,
 * profile details, that user's posts, and two bottom sheets, one for block and report actions and
 * one for buying a guard period. initData reads the intent extras and starts getUserInfo and
 * getBalance. The profile response is stored in pageBean and drawn by updateView, and several
 * click handlers return early until pageBean is set. Each server call builds its parameters
 * through ParamUtil, runs on the io scheduler and handles its result on the main thread. All calls
 * except getBalance show a loading indicator that is dismissed on both success and error, and a
 * "coin_update" event on the live-data bus refreshes the coin balance shown in the guard sheet.
 */
package com.hyphenate.easeim.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.GuardTypeAdapter;
import com.hyphenate.easeim.adapter.ImageAdapter;
import com.hyphenate.easeim.adapter.PostInPageAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.GuradTypeResultBean;
import com.hyphenate.easeim.databean.UserPageBean;
import com.hyphenate.easeim.databinding.ActivityUserPageBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.chat.ChatMictivity;
import com.hyphenate.easeim.ui.common.ComplaintActivity;
import com.hyphenate.easeim.ui.common.DiscussActivity;
import com.hyphenate.easeim.ui.common.GalleryActivity;
import com.hyphenate.easeim.ui.common.VideoActivity;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.img.ImageLoader;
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

public class UserPageActivity extends BaseMiActivity<ActivityUserPageBinding> {

    /**
     * Intent extra key telling whether the target user is already on the blacklist; it picks the
     * initial label of the blacklist button and which blacklist request pullBlack sends.
     */
    private static String FORM_BLACK = "FORM_BLACK";
    /**
     * Intent extra key holding the id of the user whose page is shown.
     */
    private static final String USER_ID = "USER_ID";

    /**
     * Target user id read from the intent in initData; it is sent as the target of the profile,
     * follow, guard, blacklist and WeChat requests, and it stays null until initData runs.
     */
    private String uId = null;

    /**
     * WeChat number cached after the first successful getWechatNo; under show flag "2" getFromChat
     * displays it directly when it is non-empty instead of requesting it again.
     */
    private String weChatNo = null;

    /**
     * Profile response from getUserHomepage; null until getUserInfo succeeds, so handlers that
     * dereference it check for null first.
     */
    private UserPageBean pageBean = null;
    private PostInPageAdapter adapter;

    private LinearLayout layoutOperate;
    /**
     * Behaviors of the two bottom sheets: showMore and showGuard expand them, and the cancel and
     * hide controls set them to STATE_HIDDEN.
     */
    private BottomSheetBehavior operateBehavior;
    private BottomSheetBehavior guardBehavior;
    /**
     * Backing list of the post adapter; updateView appends the loaded posts, and the row handlers
     * index into it with the adapter position.
     */
    private List<UserPageBean.PostsListDTO> list = new ArrayList<>();
    /**
     * Guard options, fetched once by toGuard; the grid click handler keeps exactly one entry
     * marked active, and guardShe sends that entry's type.
     */
    private List<GuradTypeResultBean.MemberTypeListBean> guardTypeList = new ArrayList<>();
    private GuardTypeAdapter guardTypeAdapter;

    /**
     * Whether the target is currently on the blacklist; starts from the intent extra and is
     * flipped after each successful blacklist request.
     */
    private boolean formBlack = false;

    ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before calling super.onCreate so that it already holds false when the base class's
        // onCreate runs.
        useLocalSystemFit = false;
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the page without the FORM_BLACK extra, so initData falls back to false and the button
     * offers to add the user to the blacklist.
     */
    public static void actionStart(Context context, String user_id) {
        Intent intent = new Intent(context, UserPageActivity.class);
        intent.putExtra(USER_ID, user_id);
        context.startActivity(intent);
    }

    /**
     * Used when the caller already knows the user is blacklisted; passing true makes the first
     * press of the blacklist button send a removal request.
     */
    public static void actionStart(Context context, String user_id, boolean formBlack) {
        Intent intent = new Intent(context, UserPageActivity.class);
        intent.putExtra(USER_ID, user_id);
        intent.putExtra(FORM_BLACK, formBlack);
        context.startActivity(intent);
    }


    /**
     * The list view is passed as parent only to get layout params; attachToRoot is false because
     * the adapter adds the footer itself.
     */
    private View getFooterView(){
        return getLayoutInflater().inflate(R.layout.footer_view, binding.listView,false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The observer is tied to this activity's lifecycle; any post on "coin_update", including
        // the one from guardShe, reloads the balance.
        MimiLiveDataBus.get().with("coin_update", String.class).observe(this, s -> getBalance());


        ImmersionBar.with(mContext)
                .init();

        imageAdapter = new ImageAdapter();
        binding.banner.setAdapter(imageAdapter);
        // A banner click opens the whole album in the gallery at the click position minus one;
        // pageBean is read here without a null check, and the banner only has items after
        // updateView has filled it from the loaded profile.
        imageAdapter.setOnItemClickListener((adapter, view, position) ->
                GalleryActivity.actionStart(mContext, pageBean.getUInfo().getAlbum(), position - 1));

        adapter = new PostInPageAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        // Footer added at index 0 of the footer area, below all post rows.
        adapter.addFooterView(getFooterView(),0);
        binding.listView.setAdapter(adapter);

        // This layout is shown when the post list is empty, for example before the profile has
        // loaded or when the user has no posts.
        adapter.setEmptyView(R.layout.layput_empty);
        adapter.setmOnImgClickListener((data, pos) -> {
            GalleryActivity.actionStart(mContext, data, pos);
        });

        // The two sheet layouts are looked up by id so BottomSheetBehavior can drive them; their
        // child views are reached through the binding below.
        layoutOperate = findViewById(R.id.layout_page_operate);
        operateBehavior = BottomSheetBehavior.from(layoutOperate);
        RelativeLayout layout = findViewById(R.id.layout_page_guard);
        guardBehavior = BottomSheetBehavior.from(layout);


        binding.love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow status "1" means already followed, so a click unfollows; any other value
                // follows. Nothing happens before the page has loaded.
                if (pageBean == null) return;
                if(pageBean.getFollowStatus().equals("1")){
                    cancelGirl();
                }else{
                    loveGirl();
                }
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.imgMore.setOnClickListener(view ->showMore());
        binding.imgWechat.setOnClickListener(view -> getFromChat());
        binding.imgGuard.setOnClickListener(view->toGuard());
        binding.imgChat.setOnClickListener(view->toChat());

        // Cancel only collapses the operate sheet; the report handler below also hides the sheet
        // before opening the complaint page.
        binding.layoutPageOperate.cancel.setOnClickListener(view->operateBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        binding.layoutPageOperate.pullBlack.setOnClickListener(view->pullBlack());
        binding.layoutPageOperate.report.setOnClickListener(view->{
            operateBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            if (pageBean == null) return;
            ComplaintActivity.actionStart(mContext, pageBean.getUInfo().getId());
        });

        // Guard options show in a three-column grid with spacing taken from the spacing_grid_post
        // dimension.
        guardTypeAdapter = new GuardTypeAdapter(guardTypeList);
        int spacingInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
        MImiGridInset itemDecoration = new MImiGridInset(3, spacingInPixels, false);
        binding.layoutPageGuard.guardListView.removeItemDecoration(itemDecoration);
        binding.layoutPageGuard.guardListView.addItemDecoration(itemDecoration);
        binding.layoutPageGuard.guardListView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.layoutPageGuard.guardListView.setAdapter(guardTypeAdapter);
        // Single selection: every entry is cleared, then the tapped one is set active and the
        // whole grid is redrawn so the old highlight disappears.
        guardTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for(GuradTypeResultBean.MemberTypeListBean bean : guardTypeList){
                bean.active = false;
            }
            guardTypeList.get(position).active = true;
            guardTypeAdapter.notifyDataSetChanged();
        });

        binding.layoutPageGuard.guardShe.setOnClickListener(view -> guardShe());
        binding.layoutPageGuard.imgHidden.setOnClickListener(view->guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        // Tapping the sheet's root layout hides the sheet too.
        layout.setOnClickListener(view->guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        binding.layoutPageGuard.imgDesc.setOnClickListener(view -> showDesc());

        // Routes taps inside a post row by the id of the tapped child view; position indexes both
        // the adapter and list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.img_more:
                    showMoreAction(view, position);
                    break;
                case R.id.img_love:
                    praisePost(position);
                    break;
                case R.id.img_discuss:
                    DiscussActivity.actionStart(mContext, list.get(position).getId());
                    break;
                case R.id.rl_cover:
                    playVideo(position);
                    break;
                case R.id.img_post:
                    // Opens the post's photos starting from the first one.
                    GalleryActivity.actionStart(mContext, list.get(position).getPhotos(), 0);
                default:
                    break;
            }
        });

    }

    /**
     * Info dialog with a single confirm button; its text says that while the other user is under
     * your guard, their private messages with you are not limited by VIP until the guard period
     * ends.
     */
    private void showDesc(){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                //可以自由在v中获取控件进行处理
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
     * Sends the like for the post at this position and, on success, marks it liked locally and
     * redraws the list; on failure only a toast is shown and the post keeps its state.
     */
    private void praisePost(int position){
        showLoading();
        UserPageBean.PostsListDTO bean = list.get(position);
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("postsId", bean.getId());
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);

        RetrofitManager.getInstance().addPraise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    dismissLoading();
                    // The like state is set to "1" whatever the result body holds, since only the
                    // success path reaches here.
                    list.get(position).setIsLike("1");
                    adapter.notifyDataSetChanged();
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Asks for confirmation first: the dialog says viewing the video costs 10 coins, charged only
     * once. Only the confirm button calls getVideoUrl, and cancel just closes.
     */
    private void playVideo(int position) {


        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                //可以自由在v中获取控件进行处理
                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView ensure = v.findViewById(R.id.ensure);
                TextView cancel = v.findViewById(R.id.cancel);

                title.setText("友情提示");
                content.setText("查看视频需支付10个囡囡币，不重复计费，是否继续？");

                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getVideoUrl(position);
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
     * Requests the post's playable URL from the server and passes it to VideoActivity; an error
     * shows the message and opens nothing.
     */
    private void getVideoUrl(int position){
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("id", list.get(position).getId());
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);

        RetrofitManager.getInstance().playVideoPosts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    dismissLoading();
                    String url = result.getVideoUrl();
                    VideoActivity.actionStart(mContext, url);
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Popup anchored to the tapped view with four icon-only entries (chat, WeChat, guard,
     * complaint); the chosen index is routed by handlerMore.
     */
    private void showMoreAction(View view, int pos){
        new XPopup.Builder(mContext)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .isDestroyOnDismiss(true)
                .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(new String[]{"", "", "", ""},
                        new int[]{R.drawable.icon_page_chat,R.drawable.icon_page_wechat,R.drawable.icon_page_guard,R.drawable.icon_page_complain},
                        (index, text) -> {
                            handlerMore(pos, index);
                        },  0, 0)
                .show();
    }

    /**
     * Index 0 opens chat, 1 the WeChat flow, 2 the guard sheet and 3 the complaint page; other
     * indexes do nothing.
     */
    private void handlerMore(int pos, int index){
        switch (index){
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
                // Uses uId from the intent rather than pageBean, so this entry works before the
                // profile has loaded.
                ComplaintActivity.actionStart(mContext, uId);
        }

    }

    /**
     * Hides the sheet, finds the first active guard option and sends its type with the target id.
     * On success it shows a success toast, posts "coin_update" for observers and also calls
     * getBalance directly so the coin count reflects the charge.
     */
    private void guardShe(){
        guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        int site = -1;
        for(int i = 0; i < guardTypeList.size(); i++){
            GuradTypeResultBean.MemberTypeListBean bean = guardTypeList.get(i);
            if(bean.active){
                site = i;
                break;
            }
        }

        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("toUid", uId);
        params.put("type", guardTypeList.get(site).getType());
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);

        RetrofitManager.getInstance().guardSomeBody(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    dismissLoading();
                    ToastUtils.showSuccessToast("守护成功");
                    MimiLiveDataBus.get().with("coin_update").postValue("suc");
                    getBalance();
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Sends deleteBlacklist when formBlack is true and addBlacklist otherwise. Only on success is
     * the flag flipped and the button relabelled; on error the flag and label keep their old
     * values. Example: opened with formBlack true, the label reads remove-from-blacklist, a
     * successful press sets the flag to false and the label switches to add-to-blacklist.
     */
    private void pullBlack(){
        operateBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("toUid", uId);
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);

        if(formBlack){
            RetrofitManager.getInstance().deleteBlacklist(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result->{
                        dismissLoading();
                        formBlack = false;
                        binding.layoutPageOperate.pullBlack.setText(formBlack ? "解除黑名单" :"拉入黑名单");
                    },throwable -> {
                        showToast(throwable.getMessage());
                        dismissLoading();
                    });
        }else{
            RetrofitManager.getInstance().addBlacklist(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result->{
                        dismissLoading();
                        formBlack = true;
                        binding.layoutPageOperate.pullBlack.setText(formBlack ? "解除黑名单" :"拉入黑名单");
                    },throwable -> {
                        showToast(throwable.getMessage());
                        dismissLoading();
                    });
        }

    }

    /**
     * This uses the id loaded into pageBean, so it does nothing until getUserInfo has succeeded.
     */
    private void toChat(){
        if (pageBean == null) return;
        ChatMictivity.actionStart(mContext, pageBean.getUInfo().getId(), EaseConstant.CHATTYPE_SINGLE);
    }


    /**
     * Fetches the guard options only while the list is empty; later calls open the sheet at once
     * with the earlier choice kept.
     */
    private void toGuard(){
        if(guardTypeList.size() > 0){
            showGuard();
        }else{
            showLoading();
            Map<String, String> params = ParamUtil.getEmptyParam();
            Map<String, String> map = ParamUtil.getCommonEncryptMap(params);
            RetrofitManager.getInstance().getGuardType(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result->{
                        dismissLoading();
                        guardTypeList.clear();
                        guardTypeList.addAll(result.getMemberTypeList());
                        // The first option starts active so that guardShe has a selection even if
                        // the user taps nothing.
                        guardTypeList.get(0).active = true;
                        guardTypeAdapter.notifyDataSetChanged();
                        showGuard();
                    },throwable -> {
                        showToast(throwable.getMessage());
                        dismissLoading();
                    });
        }
    }

    private void showGuard(){
        guardBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Dialog titled with the WeChat label that shows weChatNo and a copy button. Copying puts the
     * number on the clipboard as plain text labelled "message" and then closes the dialog; if the
     * clipboard service is null the handler returns and the dialog stays open.
     */
    private void showWechatInfo(){
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_copy) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                //可以自由在v中获取控件进行处理
                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView ensure = v.findViewById(R.id.copy);

                title.setText("微信号");
                content.setText(weChatNo);

                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm == null) return;
                        ClipData clipData = ClipData.newPlainText("message",weChatNo);
                        cm.setPrimaryClip(clipData);
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(getResources().getColor(R.color.black30));

    }

    /**
     * The show flag has three values. "0" means the other user has not filled in WeChat, "1" asks
     * for payment confirmation first, and "2" shows the number, fetching it if it is not cached
     * yet. Any other value, or a page not loaded yet, does nothing.
     */
    private void getFromChat() {
        if (pageBean == null) return;
        switch (pageBean.getUInfo().getShowWechatNo()){
            case "0"://对方未完善微信
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        //可以自由在v中获取控件进行处理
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
            // Flag "1": the dialog says viewing the WeChat number costs 10 coins, charged only
            // once; confirming calls getWechatNo, which shows the number once it arrives.
            case "1":
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        //可以自由在v中获取控件进行处理
                        TextView title = v.findViewById(R.id.title);
                        TextView content = v.findViewById(R.id.content);
                        TextView ensure = v.findViewById(R.id.ensure);
                        TextView cancel = v.findViewById(R.id.cancel);

                        title.setText("友情提示");
                        content.setText("查看微信号需支付10个囡囡币，不重复计费，是否继续？");

                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getWechatNo();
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
            // Flag "2": a cached number is shown directly; otherwise it is requested first.
            case "2":
                if(!TextUtils.isEmpty(weChatNo)){
                    showWechatInfo();
                }else{
                    getWechatNo();
                }
                break;
        }
    }

    /**
     * Requests the target's WeChat number. A non-empty result is cached in weChatNo and shown in
     * the copy dialog; an empty result only dismisses the loading indicator and shows nothing.
     */
    private void getWechatNo(){
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("toUid", uId);
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);

        RetrofitManager.getInstance().getWechatNo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    dismissLoading();
                    if(!TextUtils.isEmpty(result.getWechatNo())){
                        weChatNo = result.getWechatNo();
                        showWechatInfo();
                    }
                },throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    private void showMore() {
        operateBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Sends addFollow with the target id. Only a result code of 1 sets pageBean's follow status to
     * "1" and switches the heart icon and background to the followed look; any other code just
     * dismisses loading. Errors show a failure toast.
     */
    private void loveGirl() {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("fuid", uId);
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);

        RetrofitManager.getInstance().addFollow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    dismissLoading();
                    if(result.getResult() == 1){
                        pageBean.setFollowStatus("1");
                        binding.love.setImageResource(R.drawable.icon_love_page_on);
                        binding.love.setBackgroundResource(R.drawable.bg_site);
                    }
                },throwable -> {
                    ToastUtils.showFailToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Mirror of loveGirl through cancelFollow: a result code of 1 sets the status to "0" and
     * restores the unfollowed icon and background.
     */
    private void cancelGirl() {
        showLoading();

        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("fuid", uId);
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);

        RetrofitManager.getInstance().cancelFollow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    dismissLoading();
                    if(result.getResult() == 1){
                        pageBean.setFollowStatus("0");
                        binding.love.setImageResource(R.drawable.icon_love_page_off);
                        binding.love.setBackgroundResource(R.drawable.bg_info);
                    }
                },throwable -> {
                    ToastUtils.showFailToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Draws the loaded profile. An album that is null or empty is replaced with a one-item list
     * holding the avatar, so the banner and gallery always have at least one image.
     */
    private void updateView(){
        UserPageBean.UInfoBean uInfo = pageBean.getUInfo();
        if (uInfo != null){
            if ((pageBean.getUInfo().getAlbum() == null) ||(pageBean.getUInfo().getAlbum().size() == 0)){
                List<String > lis = new ArrayList<>();
                lis.add(uInfo.getAvatar());
                pageBean.getUInfo().setAlbum(lis);
            }

            imageAdapter.setList(pageBean.getUInfo().getAlbum());

            ImageLoader.loadImageRound(uInfo.getAvatar(), binding.avatar, 1000);
            // The VIP badge is hidden only when the member status is "0"; label 2 shows the real
            // view, label 1 shows the god view, and any other label shows neither.
            binding.imgVip.setVisibility(uInfo.getMemberStatus().equals("0") ? View.GONE : View.VISIBLE);
            binding.real.setVisibility(uInfo.getLabel() == 2 ? View.VISIBLE : View.GONE);
            binding.god.setVisibility(uInfo.getLabel() == 1 ? View.VISIBLE : View.GONE);
            // Sex 1 selects the female icon; any other value selects the male icon.
            binding.sex.setImageResource(uInfo.getSex() == 1 ? R.drawable.icon_femail : R.drawable.icon_male);
            binding.name.setText(uInfo.getNick());
            String desc = uInfo.getTextIntro();
            // An empty intro is replaced by a placeholder saying the user left nothing.
            binding.desc.setText(desc.length() <= 0 ? "Ta没有留下任何东西" : desc);
            binding.age.setText(uInfo.getAge());
            binding.star.setText(uInfo.getConstellation());
            binding.site.setText(uInfo.getCityName());
            binding.site.setVisibility(TextUtils.isEmpty(uInfo.getCityName()) ? View.GONE : View.VISIBLE);
            // The heart is drawn from the follow status, and the same mapping is applied by
            // loveGirl and cancelGirl after a change.
            boolean follow = pageBean.getFollowStatus().equals("1");
            binding.love.setImageResource(follow ? R.drawable.icon_love_page_on : R.drawable.icon_love_page_off);
            binding.love.setBackgroundResource(follow ? R.drawable.bg_site : R.drawable.bg_info);
        }
        // Sets the adapter's max width once, as the list width minus 40dp. Before layout the list
        // width is 0, the result is negative and nothing is set. Example: 1080px wide at density 3
        // gives 1080 minus 120 = 960px.
        if(adapter.getMaxWidth() <= 0){
            int maxWidth = binding.listView.getWidth() - DisplayMetricsUtils.dip2px(40f);
            if(maxWidth > 0){
                adapter.setMaxWidth(maxWidth);
            }
        }

        // The loaded posts are appended to list, and a single notify redraws the rows and hides
        // the empty view.
        list.addAll(pageBean.getPostsList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the target id and blacklist flag from the intent, sets the blacklist label to match,
     * and then starts the profile and balance requests, which run independently of each other.
     */
    @Override
    protected void initData() {
        super.initData();
        uId = getIntent().getStringExtra(USER_ID);

        formBlack = getIntent().getBooleanExtra(FORM_BLACK, false);
        binding.layoutPageOperate.pullBlack.setText(formBlack ? "解除黑名单" :"拉入黑名单");

        getUserInfo();
        getBalance();
    }

    /**
     * Loads the target's homepage by id. On success the bean is stored before updateView runs,
     * because updateView reads pageBean; on error a failure toast is shown and pageBean stays
     * null.
     */
    private void getUserInfo(){
        showLoading();

        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("id", uId);
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);

        RetrofitManager.getInstance().getUserHomepage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    pageBean  = bean;
                    updateView();
                },throwable -> {
                    ToastUtils.showFailToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Loads the current user's own homepage only for its balance, without a loading indicator;
     * errors show just a toast.
     */
    private void getBalance(){
        Map<String, String> params = ParamUtil.getEmptyParam();
        Map<String, String> map = ParamUtil.getCommonEncryptMap(params);

        RetrofitManager.getInstance().getMyHomepage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    // The balance is followed by the coin unit, so a balance of 25 shows as 25 and
                    // the coin name.
                    binding.layoutPageGuard.coinNum.setText(result.getBalance() + "囡囡币");
                },throwable -> showToast(throwable.getMessage()));
    }
}
