/*
 * Hosts the post feed screen: three PostListFragment pages in a pager linked to a tab bar, a
 * filter popup, and location handling for the second tab. Selecting tab position 1 runs
 * handleLocation, which reads the permission flag stored in env to choose between an explanation
 * dialog, a direct permission request, and a dialog that opens the app's system settings page.
 * startGetLocation requests the runtime permissions and starts a one-shot AMap fix, and its
 * listener saves coordinates and city into env. The filter popup publishes a type code on the
 * "filter_post" bus for the list pages to read.
 */
package com.hyphenate.easeim.ui.post;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.HomeFragmentAdapter;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databinding.FragmentPostHomeBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class PostHomeFragment extends BaseMiFragment<FragmentPostHomeBinding> {
    /**
     * Titles and pages are added in matching order, so index i of listTitle labels page i, and
     * each page is created with its own index from 0 to 2.
     */
    private ArrayList<String> listTitle;
    private ArrayList<BaseMiFragment> listFragment;
    public AMapLocationClient mLocationClient = null;
    private int[] imgSource={R.drawable.icon_filter,R.drawable.icon_video,R.drawable.audio,R.drawable.photo};
    /**
     * Each fix stores longitude and latitude as strings along with the city, and marks the
     * location permission as "1". A failed attempt (nonzero error code) stores nothing.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
            // String concatenation gives the default double text, so a longitude of 116.4 is
            // stored as "116.4".
            String lng=""+aMapLocation.getLongitude();
            String lat=""+aMapLocation.getLatitude();
            env.keepGEO(lng,lat,aMapLocation.getCity());
            env.keepLocationPermission("1");
        }
    };

    @Override
    public void onDestroyView() {
        // The client is created only after permission is granted, so it may still be null here;
        // destroying it releases it together with the view.
        if (mLocationClient!=null){
            mLocationClient.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void initView() {
        listTitle=new ArrayList<>();
        listTitle.add("全部");
        listTitle.add("同城");
        listTitle.add("关注");

        listFragment = new ArrayList<>();
        listFragment.add(PostListFragment.getInstance(0));
        listFragment.add(PostListFragment.getInstance(1));
        listFragment.add(PostListFragment.getInstance(2));
        HomeFragmentAdapter adapter=new HomeFragmentAdapter(mContext,listTitle,listFragment);
        binding.homeFramentPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tlTablayout, binding.homeFramentPager,
                (tab, position) -> tab.setText(listTitle.get(position))
        ).attach();

        binding.imgFilter.setOnClickListener(v->{
            filterSet(v);
        });

        binding.tlTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the tab at position 1 needs location, and reselecting that tab does not run
                // the check again.
                if (tab.getPosition()==1){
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

    private void handleLocation() {
        // An empty flag shows an explanation dialog whose confirm button requests the permission.
        // Cancel leaves the flag empty, so the dialog shows again on the next selection.
        if (TextUtils.isEmpty(env.permission)){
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
        }else if (env.permission.equals("1")){
            startGetLocation();
        }else if (env.permission.equals("-1")){
            if (TextUtils.isEmpty(env.lng)){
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
                                getAppDetailSettingIntent();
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
        }
    }

    private void getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        // The flag is set to "1" as soon as settings open, whatever the user does there, so the
        // next selection of tab 1 requests the permission directly instead of showing this dialog.
        env.keepLocationPermission("1");
    }

    private void startGetLocation(){
        RxPermissions rxPermissions=new RxPermissions(mContext);
        // The emitted value is true only when both coarse and fine location are granted. A denial
        // stores "-1" and shows a toast.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (aBoolean){
                try {
                    // A new client is created on each call and the one it replaces is destroyed. If
                    // construction throws and no earlier client exists, the null check below shows
                    // the failure toast.
                    if (mLocationClient != null) mLocationClient.onDestroy();
                    mLocationClient = new AMapLocationClient(mContext);
                    //设置定位回调监听
                    mLocationClient.setLocationListener(mLocationListener);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (mLocationClient==null){
                    showToast("定位功能失败");
                }else{
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    // Asks for a single fix in high-accuracy mode. Calling stopLocation before
                    // startLocation ends any request still running on this client before the new
                    // one begins.
                    option.setOnceLocation(true);
                    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    if (null != mLocationClient) {
                        mLocationClient.setLocationOption(option);
                        mLocationClient.stopLocation();
                        mLocationClient.startLocation();
                    }
                }
            }else{
                env.keepLocationPermission("-1");
                showToast("获取权限失败，请前往设置页打开定位权限");
            }
        });
    }

    private void filterSet(View v) {
        new XPopup.Builder(getContext())
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .isDestroyOnDismiss(true)
                .atView(v)
                .asAttachList(new String[]{"全部","视频","语音","图文"},
                        null,
                        (position, text) -> {
                            handlerFilterSet(position);
                        }, 0, 0)
                .show();
    }

    private void handlerFilterSet(int i) {
        // Popup positions map to the posted type: 0 gives an empty string, 1 gives "3", 2 gives
        // "2" and 3 gives "1". Any other position also posts the empty string.
        String type="";
        switch (i){
            case 0:
                type="";
                break;
            case 1:
                type="3";
                break;
            case 2:
                type="2";
                break;
            case 3:
                type="1";
                break;
        }
        // The list pages that observe "filter_post" receive this type string.
        MimiLiveDataBus.get().with("filter_post").postValue(type);
    }
}
