/*
 * Runs the signed-in main screen: four bottom tabs, two bottom sheets and a floating add menu. Tab
 * fragments are created on first use and then only shown or hidden. The filter sheet and the guard
 * sheet are opened by events on the live-data bus. The filter sheet sends its choices back over
 * the bus. The guard sheet loads guard types once, tracks the one selected, and sends a guard
 * request for the user named by the last "guard" event. The coin balance in the guard sheet is
 * refetched whenever the sheet opens or a "coin_update" event arrives, including the one a
 * successful guard posts.
 */
package com.hyphenate.easeim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.GuardTypeAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.GuradTypeResultBean;
import com.hyphenate.easeim.databean.HomeFilterBean;
import com.hyphenate.easeim.databinding.ActivityHomeBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.add.AddMovementActivity;
import com.hyphenate.easeim.ui.home.HomeFragment;
import com.hyphenate.easeim.ui.notice.NoticeFragment;
import com.hyphenate.easeim.ui.post.PostHomeFragment;
import com.hyphenate.easeim.ui.user.AuthPersonActivity;
import com.hyphenate.easeim.ui.user.MineFragment;
import com.hyphenate.easeim.util.MImiGridInset;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 主页：首页、广场、消息、我的四个页面，筛选与守护两个底部弹层，发布入口
 */
public class HomeActivity extends BaseMiActivity<ActivityHomeBinding> {
    /**
     * One slot per tab: index 0 home, 1 square, 2 notice, 3 mine. A slot is null until its tab is
     * first shown.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * The fragment now visible; it is hidden when another tab is chosen.
     */
    private Fragment current;
    private BottomSheetBehavior filterBehavior;
    private BottomSheetBehavior guardBehavior;
    /**
     * Guard types loaded from the server. The entry whose active flag is set is the one guardShe
     * sends.
     */
    private final List<GuradTypeResultBean.MemberTypeListBean> guardTypeList = new ArrayList<>();
    private GuardTypeAdapter guardTypeAdapter;
    /** The user the guard sheet was opened for. */
    private String guardUid;

    /**
     * Home is the root of a signed-in session, so the login and profile screens under it are
     * cleared.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.navView.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            // Any item other than square, notice or mine falls back to 0, the home tab. These
            // indexes must match the cases in newFragment.
            showFragment(id == R.id.navigation_square ? 1 : id == R.id.navigation_notice ? 2 : id == R.id.navigation_mine ? 3 : 0);
            return true;
        });
        showFragment(0);

        initFilter();
        initGuard();

        // Acts as a toggle: a visible add-movement entry means the menu is open, so a tap closes
        // it; otherwise it opens.
        binding.floatBtn.setOnClickListener(v -> showAddMenu(binding.addMovement.getVisibility() != View.VISIBLE));
        binding.maskImg.setOnClickListener(v -> showAddMenu(false));
        binding.addMovement.setOnClickListener(v -> {
            showAddMenu(false);
            startActivity(new Intent(mContext, AddMovementActivity.class));
        });
        binding.addRealVideo.setOnClickListener(v -> {
            showAddMenu(false);
            startActivity(new Intent(mContext, AuthPersonActivity.class));
        });
    }

    /**
     * The two entries and the mask share one visibility, so the mask is shown exactly while the
     * menu is.
     */
    private void showAddMenu(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.addMovement.setVisibility(visibility);
        binding.addRealVideo.setVisibility(visibility);
        binding.maskImg.setVisibility(visibility);
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new PostHomeFragment();
            case 2:
                return new NoticeFragment();
            case 3:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Created on first selection and then kept, so each tab keeps its state while hidden.
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.fl_main_fragment, fragments[index]);
        }
        // Hides only when switching, so selecting the current tab again just shows it again.
        if (current != null && current != fragments[index]) {
            transaction.hide(current);
        }
        transaction.show(fragments[index]).commit();
        current = fragments[index];
    }

    /**
     * The filter sheet opens on "home_open". Each group sends "" when nothing is chosen; sex 1 is
     * female and 2 male, as the user lists show it.
     */
    private void initFilter() {
        filterBehavior = BottomSheetBehavior.from(findViewById(R.id.layout_home_filter));
        binding.layoutHomeFilter.sexList.setLabels(Arrays.asList("女", "男"));
        binding.layoutHomeFilter.cityList.setLabels(Arrays.asList("同城"));
        binding.layoutHomeFilter.realList.setLabels(Arrays.asList("真人认证"));
        binding.layoutHomeFilter.wehcatList.setLabels(Arrays.asList("有微信"));
        // Observed with this activity as lifecycle owner, so the event opens the sheet only while
        // the activity is started.
        MimiLiveDataBus.get().with("home_open", String.class).observe(this, s ->
                filterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
        binding.layoutHomeFilter.imgHidden.setOnClickListener(v -> filterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        binding.layoutHomeFilter.ensure.setOnClickListener(v -> {
            HomeFilterBean filterBean = new HomeFilterBean();
            List<String> sex = binding.layoutHomeFilter.sexList.getSelectLabelDatas();
            // Only the first chosen label counts; choosing "男" gives "2".
            filterBean.sex = sex.isEmpty() ? "" : "女".equals(sex.get(0)) ? "1" : "2";
            // City, real and wechat are each single-label flags: "1" when their label is chosen,
            // otherwise "".
            filterBean.city = binding.layoutHomeFilter.cityList.getSelectLabelDatas().isEmpty() ? "" : "1";
            filterBean.real = binding.layoutHomeFilter.realList.getSelectLabelDatas().isEmpty() ? "" : "1";
            filterBean.wechat = binding.layoutHomeFilter.wehcatList.getSelectLabelDatas().isEmpty() ? "" : "1";
            filterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // The result leaves through the bus under the key "home_filetr", and listeners must
            // use that exact spelling.
            MimiLiveDataBus.get().with("home_filetr").postValue(filterBean);
        });
    }

    /**
     * The guard sheet opens on "guard" with the user to guard, as on a post's page.
     */
    private void initGuard() {
        RelativeLayout guardLayout = findViewById(R.id.layout_page_guard);
        guardBehavior = BottomSheetBehavior.from(guardLayout);
        guardTypeAdapter = new GuardTypeAdapter(guardTypeList);
        // Both the inset and the layout manager use 3 columns, so the spacing lines up with the
        // grid.
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
        binding.layoutPageGuard.guardListView.addItemDecoration(new MImiGridInset(3, spacing, false));
        binding.layoutPageGuard.guardListView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.layoutPageGuard.guardListView.setAdapter(guardTypeAdapter);
        // Single choice: every flag is cleared, then the tapped entry is marked and the whole grid
        // is redrawn.
        guardTypeAdapter.setOnItemClickListener((adapter, view, i) -> {
            for (GuradTypeResultBean.MemberTypeListBean type : guardTypeList) {
                type.active = false;
            }
            guardTypeList.get(i).active = true;
            guardTypeAdapter.notifyDataSetChanged();
        });
        binding.layoutPageGuard.imgHidden.setOnClickListener(v -> guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        binding.layoutPageGuard.imgDesc.setOnClickListener(v -> showGuardDesc());
        binding.layoutPageGuard.guardShe.setOnClickListener(v -> guardShe());
        // Stores the target before opening, because guardShe reads guardUid later, when the button
        // is tapped.
        MimiLiveDataBus.get().with("guard", String.class).observe(this, uid -> {
            guardUid = uid;
            openGuard();
        });
        // Any "coin_update" post, including the one guardShe sends after success, refreshes the
        // shown balance.
        MimiLiveDataBus.get().with("coin_update", String.class).observe(this, s -> getBalance());
    }

    private void openGuard() {
        // The balance is refetched on every open, even when the types are already loaded.
        getBalance();
        // Types are fetched only while the list is empty. Later opens reuse the list and keep the
        // last selection.
        if (!guardTypeList.isEmpty()) {
            guardBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        showLoading();
        // The request carries only the common encrypted parameters.
        Map<String, String> map = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().getGuardType(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    guardTypeList.clear();
                    // Fills the same list instance the adapter was built with, so
                    // notifyDataSetChanged is enough to redraw it.
                    guardTypeList.addAll(bean.getMemberTypeList());
                    if (!guardTypeList.isEmpty()) {
                        // Preselects the first type, so tapping the guard button without choosing
                        // still sends one.
                        guardTypeList.get(0).active = true;
                    }
                    guardTypeAdapter.notifyDataSetChanged();
                    guardBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }, e -> {
                    // On failure the list stays empty and the sheet stays closed, so the next
                    // "guard" event retries the load.
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    private void guardShe() {
        // Hidden first, so the sheet closes even when no request follows.
        guardBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        String type = null;
        // Takes the active entry; if several were marked, the last one in the list wins.
        for (GuradTypeResultBean.MemberTypeListBean bean : guardTypeList) {
            if (bean.active) {
                type = bean.getType();
            }
        }
        // With no loaded types nothing is active, so no request is made.
        if (type == null) return;
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("toUid", guardUid);
        params.put("type", type);
        RetrofitManager.getInstance().guardSomeBody(ParamUtil.getCommonEncryptMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    ToastUtils.showSuccessToast("守护成功");
                    // Also received by this activity's own "coin_update" observer, which reloads
                    // the balance after the guard is paid for.
                    MimiLiveDataBus.get().with("coin_update").postValue("suc");
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    private void getBalance() {
        Map<String, String> map = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        // The balance comes from the user's homepage data. A failure only shows a toast and leaves
        // the last shown value.
        RetrofitManager.getInstance().getMyHomepage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> binding.layoutPageGuard.coinNum.setText(bean.getBalance() + "囡囡币"),
                        e -> showToast(e.getMessage()));
    }

    private void showGuardDesc() {
        // An explanation dialog only; its single button closes it.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                ((TextView) v.findViewById(R.id.title)).setText("守护作用说明");
                ((TextView) v.findViewById(R.id.content)).setText("当对方在您的守护期间时，其与您的私信将不受VIP限制，直到守护期结束为止");
                v.findViewById(R.id.ensure).setOnClickListener(view -> dialog.dismiss());
            }
        }).setMaskColor(getResources().getColor(R.color.black30));
    }
}
