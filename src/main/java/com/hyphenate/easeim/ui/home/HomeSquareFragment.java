/*
 * Shows a three-page pager of GirlsShowFragment pages and, when the second tab is selected, walks
 * the user through location permission and takes one high-accuracy AMap fix. handleLocation reads
 * the stored marker env.permission to choose between an explanation dialog, an immediate fix, or a
 * dialog that opens the app's system settings page. startGetLocation asks for both location
 * permissions through RxPermissions, recreates the AMapLocationClient and starts a single fix.
 * mLocationListener stores the result through env and reports it to the server. The client is kept
 * in a field so a later request or onDestroyView can destroy it.
 */
package com.hyphenate.easeim.ui.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.HomeFragmentAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databinding.FrgamentHomeSquareBinding;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomeSquareFragment extends BaseMiFragment<FrgamentHomeSquareBinding> {

    private ArrayList<BaseMiFragment> listFragment;
    private ArrayList<String> listTitle;
    public AMapLocationClient mLocationClient = null;

    @Override
    public void initView() {
        TabLayout tlTablayout = findViewById(R.id.tl_tablayout);
        ViewPager2 homeFramentPager = findViewById(R.id.home_frament_pager);

        homeFramentPager.setOffscreenPageLimit(4);
        listTitle = new ArrayList<>();
        listTitle.add("活跃");
        listTitle.add("同城");
        listTitle.add("新人");

        // Each page gets getInstance with its own index 0 to 2, matching the titles by position.
        // The adapter and the mediator below both rely on the two lists having the same length and
        // order.
        listFragment = new ArrayList<>();
        listFragment.add(GirlsShowFragment.getInstance(0));
        listFragment.add(GirlsShowFragment.getInstance(1));
        listFragment.add(GirlsShowFragment.getInstance(2));

        HomeFragmentAdapter adapter = new HomeFragmentAdapter(mContext, listTitle, listFragment);
        homeFramentPager.setAdapter(adapter);

        // attach() ties the tabs to the adapter's pages, and each tab's label is read from
        // listTitle at the same position.
        new TabLayoutMediator(tlTablayout, homeFramentPager,
                (tab, position) -> tab.setText(listTitle.get(position))
        ).attach();

        tlTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only position 1 starts the location flow. It runs on each new selection of that
                // tab, while reselecting it does nothing because onTabReselected is empty.
                if (tab.getPosition() == 1) {
                    handleLocation();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }


    /**
     * Chooses by env.permission. Empty or null shows the explanation dialog, whose confirm button
     * calls startGetLocation. "1" goes straight to startGetLocation. "-1" with no stored longitude
     * shows the settings dialog. Any other combination, such as "-1" with a longitude already
     * kept, does nothing.
     */
    private void handleLocation() {
        if (TextUtils.isEmpty(env.permission)) {
            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    TextView title = v.findViewById(R.id.title);
                    TextView content = v.findViewById(R.id.content);
                    TextView ensure = v.findViewById(R.id.ensure);
                    TextView cancel = v.findViewById(R.id.cancel);
                    title.setText("提示");
                    content.setText("为了基于位置向你推荐用户，请授权我们获取位置权限。");

                    ensure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startGetLocation();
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
        } else if (env.permission.equals("1")) {
            startGetLocation();
        } else if (env.permission.equals("-1") && TextUtils.isEmpty(env.lng)) {
            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    TextView title = v.findViewById(R.id.title);
                    TextView content = v.findViewById(R.id.content);
                    TextView ensure = v.findViewById(R.id.ensure);
                    TextView cancel = v.findViewById(R.id.cancel);
                    title.setText("提示");
                    content.setText("为了基于位置向你推荐用户，请前往设置页打开设置位置权限。");

                    ensure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm opens system settings; that method also stores "1", so the
                            // next selection of the tab calls startGetLocation directly.
                            getAppDetailSettingIntent();
                            dialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel stores "-1" again, so this dialog returns on the next
                            // selection of the tab as long as no longitude is kept.
                            env.keepLocationPermission("-1");
                            dialog.dismiss();
                        }
                    });
                }
            }).setMaskColor(getResources().getColor(R.color.black30));
        }
    }


    /**
     * Opens the system app-details page for this package through a "package" URI, with
     * FLAG_ACTIVITY_NEW_TASK set on the intent. The marker becomes "1" right after launch,
     * whatever the user does there. If permission is still missing, the request in
     * startGetLocation returns false and stores "-1" again.
     */
    private void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        startActivity(localIntent);
        env.keepLocationPermission("1");
    }


    @Override
    public void onDestroyView() {
        // The client exists only after startGetLocation has run with permission granted; it is
        // destroyed here before the base class tears down the view.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroyView();
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A failed attempt (nonzero error code) is no fix: nothing is stored or reported.
            if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
            // Coordinates become strings by concatenation and are kept through env with the city
            // name; a successful fix also sets the marker to "1".
            String lng = amapLocation.getLongitude() + "";
            String lat = amapLocation.getLatitude() + "";
            String city = amapLocation.getCity();
            env.keepGEO(lng, lat, city);
            env.keepLocationPermission("1");
            // The kept coordinates go out as posx/posy with every request; this reports them now.
            RetrofitManager.getInstance().syncPosition(ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    }, Throwable::printStackTrace);
        }
    };

    /**
     * RxPermissions emits true only when both coarse and fine location are granted. On false, "-1"
     * is stored, which makes handleLocation show the settings dialog next time while no longitude
     * is kept.
     */
    private void startGetLocation() {

        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        try {
                            // The client being replaced is destroyed first. If the constructor
                            // throws, the field keeps its earlier value. That is null on the first
                            // call, which leads to the failure toast below.
                            if (mLocationClient != null) mLocationClient.onDestroy();
                            mLocationClient = new AMapLocationClient(mContext);
                            mLocationClient.setLocationListener(mLocationListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mLocationClient == null) {
                            showToast("定位功能失败");
                        } else {
                            // One-shot, high-accuracy options are applied before startLocation, so
                            // each granted request leads to a single callback to
                            // mLocationListener.
                            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                            mLocationOption.setOnceLocation(true);//设置单次定位
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度定位模式
                            if (mLocationClient != null) {
                                //给定位客户端对象设置定位参数
                                mLocationClient.setLocationOption(mLocationOption);
                                //启动定位
                                mLocationClient.stopLocation();//先停掉当前的定位
                                mLocationClient.startLocation();//再次进行一次定位
                            }
                        }
                    } else {
                        env.keepLocationPermission("-1");
                        showToast("获取权限失败，请前往设置页打开定位权限");
                    }
                });
    }
}
