/*
 * Composes and publishes a post that carries text plus one kind of media: up to nine pictures, one
 * video or one voice clip. Each piece of media is uploaded as soon as it is picked, and only the
 * returned URLs are kept: pictures in imgList, the others in the audio and video fields. savePost
 * later sends those URLs to the server. The shared field type records which kind is in progress,
 * and the photo, video and audio buttons each check it before switching. Pictures arrive through
 * onActivityResult: a single one goes to the editor and comes back over the live-data bus, while
 * several are uploaded one after another. A separate switch runs a one-shot AMap location fix that
 * stores the city and coordinates through env.
 */
package com.hyphenate.easeim.ui.add;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.jzvd.Jzvd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.ImgSelectAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.ImgSelectBean;
import com.hyphenate.easeim.databinding.ActivityAddMovementBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.common.GalleryActivity;
import com.hyphenate.easeim.ui.common.MyPicEditActivity;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.MimiVoiceRecorder;
import com.hyphenate.easeim.util.UriUtils;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.util.EMFileHelper;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.VersionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Not declared here but inherited from BaseMiActivity: binding, mContext, env, showToast,
 * showLoading and dismissLoading.
 */
public class AddMovementActivity extends BaseMiActivity<ActivityAddMovementBinding> {


    /**
     * Set by getPhoto, getVideo and getAudio. It goes back to 0 when a permission is refused or
     * the last picture is deleted, and savePost picks the endpoint from it.
     */
    private Integer type = 0;    //0未选择，1图片 2视频 3语音
    /**
     * Shared with the adapter: the uploaded pictures come first, then one SELECT_PHOTO add tile at
     * the end. Because initData seeds that tile, a size of 1 or less means no picture yet, and
     * several checks rely on this.
     */
    List<ImgSelectBean> imgList = new ArrayList<>();
    ImgSelectAdapter adapter;
    /**
     * Request code for the image picker, matched in onActivityResult; it must differ from
     * REQUEST_CODE_SELECT_VIDEO (11).
     */
    private final static int REQUEST_LIST_CODE = 0;
    /**
     * Bottom sheet that holds the press-and-hold recorder; getAudio expands it, and the hide
     * button or a kept recording hides it.
     */
    private BottomSheetBehavior voiceBehavior;
    private RelativeLayout voiceLayout;

    @Override
    protected void onDestroy() {
        // The client is only created once the location switch is turned on and permission is
        // granted, so it can still be null here.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    //高德地图声明AMapLocationClient对象
    public AMapLocationClient mLocationClient = null;
    //高德地图声明监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A failed fix (error code other than 0) is not kept.
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            // The city fills the location label; longitude and latitude are turned into strings by
            // concatenation before env stores them.
            binding.site.setText(aMapLocation.getCity());
            String lng = aMapLocation.getLongitude() + "";
            String lat = aMapLocation.getLatitude() + "";
            env.keepGEO(lng, lat, aMapLocation.getCity());
            // "1" marks location permission as granted; startGetLocation stores "-1" when it is
            // refused.
            env.keepLocationPermission("1");
        }
    };


    /**
     * Uploads one edited picture, then loads the returned URL with Glide only to measure it. The
     * grid entry gets that URL with its size appended.
     */
    private void uploadEditPic(String imgLocalPath) {
        if (TextUtils.isEmpty(imgLocalPath)) {
            return;
        }
        File file;
        // Content URIs from the Android providers are turned into a file path through UriUtils;
        // any other string is used as a path as it is.
        if (imgLocalPath.startsWith("content://com.android.providers.")) {
            Uri imageUri = Uri.parse(imgLocalPath);
            String filePath = UriUtils.getRealPathFromUri(mContext, imageUri);
            file = new File(filePath);
        } else {
            file = new File(imgLocalPath);
        }
        showLoading();
        // The file goes up as a multipart part named "fileData", the same part name used by every
        // upload in this class.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);
        // The endpoint receives only the common encrypted parameters built from an empty map; the
        // file itself is the payload.
        Map<String, String> maps = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        // The request runs on the IO scheduler and the callbacks on the main thread, so they can
        // touch views and imgList directly.
        RetrofitManager.getInstance().addImage(maps, part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Log.d("mi____mi", result.getUrl());
                    if (!TextUtils.isEmpty(result.getUrl())) {
                        Glide.with(mContext).asBitmap().load(result.getUrl()).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int h = resource.getHeight();
                                int w = resource.getWidth();
                                // Example: a returned URL whose image is 1080 wide and 1920 high
                                // is stored as that URL plus "?w=1080&h=1920".
                                String url = result.getUrl() + "?w=" + w + "&h=" + h;
                                ImgSelectBean bean = new ImgSelectBean(ImgSelectBean.SHOW_PHOTO);
                                bean.setOriginUrl(url);
                                // Goes before the trailing add tile, as in the list upload below.
                                imgList.add(Math.max(imgList.size() - 1, 0), bean);
                                // With eight pictures and the tile, one more insert makes ten
                                // entries, and the trailing add tile is dropped. Nine pictures
                                // with no tile is therefore the full state.
                                if (imgList.size() >= 10) {
                                    imgList.remove(imgList.size() - 1);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                    // This runs as soon as the Glide load starts, so the loading indicator goes
                    // away before the picture shows in the grid.
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Uploads several picked pictures one at a time, in order. Each call takes the first path out
     * of the caller's list, and each success callback calls this again with what is left, so the
     * loading indicator stays up until the last one is done.
     */
    private void uploadEditPic(List<String> imgUrlList) {
        if (imgUrlList == null || imgUrlList.size() < 0) {
            return;
        }
        // Callers pass at least one path: onActivityResult only calls this with two or more, and
        // the recursion only calls it again when the list is not empty.
        String url = imgUrlList.remove(0);
        // An empty path ends the chain here, and the paths after it are not uploaded.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file;
        if (url.startsWith("content://com.android.providers.")) {
            Uri imageUri = Uri.parse(url);
            String filePath = UriUtils.getRealPathFromUri(mContext, imageUri);
            file = new File(filePath);
        } else {
            file = new File(url);
        }
        showLoading();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);
        Map<String, String> maps = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().addImage(maps, part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Log.d("mi____mi", result.getUrl());
                    if (!TextUtils.isEmpty(result.getUrl())) {
                        Glide.with(mContext).asBitmap().load(result.getUrl()).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int h = resource.getHeight();
                                int w = resource.getWidth();
                                String url = result.getUrl() + "?w=" + w + "&h=" + h;
                                ImgSelectBean bean = new ImgSelectBean(ImgSelectBean.SHOW_PHOTO);
                                bean.setOriginUrl(url);
                                // Example: [A, tile] has size 2, so B is inserted at index 1,
                                // giving [A, B, tile]. With only the tile, the picture goes to
                                // index 0.
                                if (imgList.size() <= 1) {
                                    imgList.add(0, bean);
                                } else {
                                    imgList.add(imgList.size() - 1, bean);
                                }
                                if (imgList.size() >= 10) {
                                    imgList.remove(imgList.size() - 1);
                                }
                                adapter.notifyDataSetChanged();
                                // The next upload only starts after this picture is in the grid,
                                // which keeps the grid in the picked order.
                                if (imgUrlList.size() == 0) {
                                    dismissLoading();
                                } else {
                                    uploadEditPic(imgUrlList);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A picture that cannot be loaded is skipped; the rest still go up.
                                if (imgUrlList.size() == 0) {
                                    dismissLoading();
                                } else {
                                    uploadEditPic(imgUrlList);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    } else if (imgUrlList.size() == 0) {
                        // If the server returns no URL, that picture is skipped and the chain
                        // moves on to the next path.
                        dismissLoading();
                    } else {
                        uploadEditPic(imgUrlList);
                    }
                }, e -> {
                    // A failed request ends the whole chain; any paths still in the list are not
                    // uploaded.
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }


    @Override
    protected void initData() {
        super.initData();
        // The add tile must stay the last entry, because every insert is placed before it and
        // selectPhoto checks the last element for it.
        ImgSelectBean bean = new ImgSelectBean(ImgSelectBean.SELECT_PHOTO);
        imgList.add(bean);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The editor posts the edited picture's path on this key; it is uploaded as one photo.
        MimiLiveDataBus.get().with("photo_edit_result", String.class).observe(this, path -> uploadEditPic(path));
        // The AMap privacy flags are set here so that any AMapLocationClient construction in
        // startGetLocation comes after them.
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        AMapLocationClient.updatePrivacyAgree(mContext, true);

        binding.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on requests permission and one fix. Turning it off only
                // resets the label and leaves the location stored in env as it is.
                if (isChecked) {
                    startGetLocation();
                } else {
                    binding.site.setText("获取定位");
                }
            }
        });

        // BottomSheetBehavior.from requires the recorder layout to be a child of a
        // CoordinatorLayout that uses bottom-sheet behavior.
        voiceLayout = findViewById(R.id.layout_voice);
        voiceBehavior = BottomSheetBehavior.from(voiceLayout);
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.release.setOnClickListener(v -> savePost());
        binding.photo.setOnClickListener(v -> getPhoto());
        binding.video.setOnClickListener(v -> getVideo());
        binding.audio.setOnClickListener(v -> getAudio());
        binding.layoutVoice.imgHide.setOnClickListener(v -> voiceBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));

        // Press and hold to record: pressing down starts recording and stamps the start time, and
        // both lifting the finger and a cancelled gesture end it through recordVoice. Returning
        // true consumes the touch, so the later move and up events reach this listener.
        binding.layoutVoice.imgRecord.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    currentTime = System.currentTimeMillis();
                    binding.layoutVoice.tvTips.setText("录音中");
                    try {
                        voiceRecorder.startRecording(mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If recording fails to start, the partial recording is discarded. Lifting
                        // the finger still runs recordVoice.
                        if (voiceRecorder != null) {
                            voiceRecorder.discardRecording();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    recordVoice();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    recordVoice();
                    break;
            }
            return true;
        });
        // The recorder is created here at the end of initView, before any touch on the record
        // button can reach the listener above.
        voiceRecorder = new MimiVoiceRecorder(micImageHandler);

        // The adapter holds the same list object as imgList, so each change to imgList followed by
        // notifyDataSetChanged redraws the grid.
        adapter = new ImgSelectAdapter(imgList);
        int space = binding.listView.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_img);
        // A three-column grid spaced by the spacing_img dimension, matching the GridLayoutManager
        // span below.
        MImiGridInset inset = new MImiGridInset(3, space, false);
        binding.listView.removeItemDecoration(inset);
        binding.listView.addItemDecoration(inset);
        binding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the add tile opens the picker. Tapping a picture opens the gallery with
                // every picture URL; since the tile is last, the tapped position matches the index
                // in that list.
                if (imgList.get(position).getItemType() == ImgSelectBean.SELECT_PHOTO) {
                    selectPhoto();
                } else {
                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (imgList.get(i).getItemType() != ImgSelectBean.SELECT_PHOTO) {
                            imgs.add(imgList.get(i).getOriginUrl());
                        }
                    }
                    GalleryActivity.actionStart(mContext, imgs, position);
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Deleting an item removes it from imgList. If the list was full and had no tile, the
            // tile is added back; for example, nine pictures minus one leaves eight, and the tile
            // is appended.
            if (view.getId() == R.id.del) {
                imgList.remove(position);
                int size = imgList.size();
                if (size > 0 && imgList.get(size - 1).getItemType() != ImgSelectBean.SELECT_PHOTO) {
                    imgList.add(new ImgSelectBean(ImgSelectBean.SELECT_PHOTO));
                }
                adapter.notifyDataSetChanged();
                // Once only the tile is left, the post goes back to having no type and the grid is
                // hidden, so video or voice can be chosen again.
                if (imgList.size() <= 1) {
                    type = 0;
                    binding.listView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void selectPhoto() {
        // Counts the pictures already added. Example: [A, B, C, tile] gives 4 - 1 = 3, so the
        // picker allows 9 - 3 = 6 more.
        int remainSize = imgList.size();
        if (imgList.size() > 0 && imgList.get(imgList.size() - 1).getItemType() == ImgSelectBean.SELECT_PHOTO) {
            remainSize = remainSize - 1;
        }
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnText("确定")
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#1b1b27"))
                .isDarkStatusStyle(true)
                .backResId(R.drawable.icon_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#1b1b27"))
                .allImagesText("所有图片")
                .needCrop(false)
                .needCamera(true)
                .maxNum(9 - remainSize)
                .build();
        // The picked paths come back in onActivityResult under REQUEST_LIST_CODE.
        ISNav.getInstance().toListActivity(mContext, config, REQUEST_LIST_CODE);
    }

    private void startGetLocation() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        // RxPermissions emits one boolean that is true only when both location permissions are
        // granted.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(b -> {
                    if (b) {
                        try {
                            // A client from an earlier turn of the switch is used again.
                            if (mLocationClient == null) {
                                // If construction throws, the exception is logged and the client
                                // stays null, which the check below turns into a failure toast.
                                mLocationClient = new AMapLocationClient(mContext);
                                //设置定位回调监听
                                mLocationClient.setLocationListener(mLocationListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mLocationClient == null) {
                            showToast("定位功能失败");
                            return;
                        }
                        //声明AMapLocationClientOption对象
                        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                        mLocationOption.setOnceLocation(true);
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        if (null != mLocationClient) {
                            mLocationClient.setLocationOption(mLocationOption);
                            // Stopping before starting restarts any fetch still pending. With
                            // once-location set, each start yields a single callback to
                            // mLocationListener.
                            mLocationClient.stopLocation();
                            mLocationClient.startLocation();
                        }
                    } else {
                        env.keepLocationPermission("-1");
                        showToast("获取权限失败，请前往设置页打开定位权限");
                        // Unchecking the switch fires its listener with false, which resets the
                        // location label.
                        binding.switchBtn.setChecked(false);
                    }
                });
    }

    /**
     * Press time in milliseconds, set when the finger goes down; recordVoice resets it to 0.
     */
    private long currentTime = 0;

    private void recordVoice() {
        if (voiceRecorder != null) {
            // Recordings shorter than 3000 ms are discarded. Longer ones are uploaded with their
            // length in whole seconds, so 4700 ms becomes 4.
            long currentTimeGap = System.currentTimeMillis() - currentTime;
            if (currentTimeGap < 3000) {
                showToast("录音时间需要大于3秒");
                voiceRecorder.discardRecording();
            } else {
                voiceRecorder.stopRecoding();
                uploadAudio(voiceRecorder.getVoiceFilePath(), (int) (currentTimeGap / 1000));
                voiceBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
        currentTime = 0;
        binding.layoutVoice.tvTips.setText("按住说话");
    }


    protected MimiVoiceRecorder voiceRecorder;


    /**
     * Passed to the recorder when it is created; its switch has no cases, so every message is
     * ignored.
     */
    protected Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
            }
        }
    };

    /**
     * Stays null until an audio upload returns a URL. savePost, getPhoto and getVideo check it to
     * tell whether a voice clip is in place.
     */
    private String audioUrl = null;
    private int audioLength = 0;

    /**
     * Uploads the recorded file. The clip counts only when the server returns a non-empty URL;
     * otherwise the server's description is shown and audioUrl keeps its previous value.
     */
    private void uploadAudio(String voiceFilePath, int length) {
        showLoading();
        File file = new File(voiceFilePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);
        Map<String, String> maps = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().addAudio(maps, part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    if (TextUtils.isEmpty(bean.getUrl())) {
                        showToast(bean.getDesc());
                    } else {
                        audioUrl = bean.getUrl();
                        audioLength = length;
                        showAudio();
                        Log.d("mi____mi", bean.getUrl());
                    }
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Filled in separately: videoUrl by uploadVideo, videoImgUrl by uploadPic and videoLength by
     * onActivityResultForLocalVideos. savePost sends all three.
     */
    private String videoUrl = null;
    private String videoImgUrl = null;
    private int videoLength = 0;

    /**
     * Uploads the video cover without a loading indicator. An empty path, which getThumbPath
     * returns on failure, returns early and leaves videoImgUrl unchanged.
     */
    private void uploadPic(String imgLocalPath) {
        if (TextUtils.isEmpty(imgLocalPath)) {
            return;
        }
        File file;
        if (imgLocalPath.startsWith("content://com.android.providers.")) {
            Uri imageUri = Uri.parse(imgLocalPath);
            String filePath = UriUtils.getRealPathFromUri(mContext, imageUri);
            file = new File(filePath);
        } else {
            file = new File(imgLocalPath);
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);
        Map<String, String> maps = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().addImage(maps, part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Log.d("mi____mi", bean.getUrl());
                    // Sent by savePost as "videoPic"; a failed upload leaves the earlier value in
                    // place.
                    videoImgUrl = bean.getUrl();
                }, e -> {
                    showToast(e.getMessage());
                });
    }

    /**
     * Loads the uploaded clip into the Jzvd player and labels it with its length followed by a
     * double quote, so 4 becomes 4". Tapping the row starts playback unless it is already playing,
     * in which case it pauses.
     */
    private void showAudio() {
        binding.rlAudio.setVisibility(View.VISIBLE);
        binding.mediaPlayer.setUp(audioUrl, "");
        binding.time.setText(audioLength + "\"");
        binding.rlAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.mediaPlayer.state != Jzvd.STATE_PLAYING) {
                    binding.audioPlayer.setImageResource(R.drawable.icon_audio_pause);
                    binding.mediaPlayer.startVideo();
                } else {
                    binding.mediaPlayer.onStatePause();
                }
            }
        });

        // When playback stops, the icon goes back to the play image.
        binding.mediaPlayer.setStopLisenter(() -> {
            binding.audioPlayer.setImageResource(R.drawable.icon_audio_play);
        });
    }


    /**
     * Works like the picture upload, but content URIs are resolved with the video-specific
     * UriUtils call and the file goes to the video endpoint.
     */
    private void uploadVideo(String videoLocalPath) {
        if (TextUtils.isEmpty(videoLocalPath)) {
            return;
        }
        File file;
        if (videoLocalPath.startsWith("content://com.android.providers.")) {
            Uri imageUri = Uri.parse(videoLocalPath);
            String filePath = UriUtils.getVideoRealPathFromUri(mContext, imageUri);
            file = new File(filePath);
        } else {
            file = new File(videoLocalPath);
        }
        showLoading();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);
        Map<String, String> maps = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().addVideo(maps, part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Log.d("mi____mi", bean.getUrl());
                    // Stored even when empty; savePost refuses to publish a video post while this
                    // is empty.
                    videoUrl = bean.getUrl();
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    private void getAudio() {
        // Switching to voice is allowed when there is no type yet, when the type is already voice,
        // or when the current type has no media. For example, type 1 with [A, tile] has size 2, so
        // the switch is refused.
        if (type != 0 && type != 3 && !(type == 1 && imgList.size() <= 1) && !(type == 2 && TextUtils.isEmpty(videoUrl))) {
            showToast("帖子仅支持图片、视频、语音一种类型");
            return;
        }
        binding.listView.setVisibility(View.GONE);
        // The type is set before the permission answer arrives; a refusal sets it back to 0.
        type = 3;
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(b -> {
                    if (b) {
                        voiceBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        showToast("获取权限失败，请前往设置页打开录音权限");
                        type = 0;
                    }
                });
    }

    private void getVideo() {
        // Same rule as getAudio: video is allowed unless pictures or an uploaded voice clip are
        // already in place.
        if (type != 0 && type != 2 && !(type == 1 && imgList.size() <= 1) && !(type == 3 && TextUtils.isEmpty(audioUrl))) {
            showToast("帖子仅支持图片、视频、语音一种类型");
            return;
        }
        binding.listView.setVisibility(View.GONE);
        type = 2;
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        Intent intent = new Intent();
                        // ACTION_OPEN_DOCUMENT is used when targeting Q or running on Android N or
                        // later; older devices use ACTION_GET_CONTENT.
                        if (VersionUtils.isTargetQ(mContext)) {
                            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                        } else {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                            } else {
                                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                            }
                        }
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("video/*");
                        // The chosen video comes back in onActivityResult under
                        // REQUEST_CODE_SELECT_VIDEO.
                        startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
                    } else {
                        showToast("获取权限失败，请前往设置页打开获取视频权限");
                        type = 0;
                    }
                });
    }

    private void getPhoto() {
        // Pictures are allowed unless an uploaded video or voice clip is already in place; no
        // permission is requested before the picker opens.
        if (type != 0 && type != 1 && !(type == 2 && TextUtils.isEmpty(videoUrl)) && !(type == 3 && TextUtils.isEmpty(audioUrl))) {
            showToast("帖子仅支持图片、视频、语音一种类型");
            return;
        }
        type = 1;
        binding.listView.setVisibility(View.VISIBLE);
        selectPhoto();
    }

    /**
     * Checks that the chosen type has its media, builds the request for that type, and publishes.
     * On success it closes the screen; on error the screen stays open so the user can retry.
     */
    private void savePost() {
        if (type == 0) {
            ToastUtils.showFailToast("请选择图片|视频|语音任一类型并添加数据");
            return;
        }

        // A size of 1 or less means only the add tile is present.
        if (type == 1 && imgList.size() <= 1) {
            ToastUtils.showFailToast("请至少选择一张照片");
            return;
        }
        if (type == 2 && TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showFailToast("请确定视频选定并上传成功");
            return;
        }
        if (type == 3 && TextUtils.isEmpty(audioUrl)) {
            ToastUtils.showFailToast("请确定语音上传成功");
            return;
        }
        // City and address are sent as empty strings; content comes from the text box as typed.
        Map<String, String> data = ParamUtil.getEmptyParam();
        data.put("content", binding.content.getText().toString());
        data.put("city", "");
        data.put("address", "");
        String apiName = null;
        switch (type) {
            case 1:
                if (imgList.size() <= 1) {
                    ToastUtils.showFailToast("请选择动态照片");
                    return;
                } else {
                    Gson gson = new Gson();
                    List<String> strings = new ArrayList<>();
                    // Collects every picture URL, skipping the tile, into a JSON array such as
                    // ["u1?w=1&h=2","u2?w=3&h=4"].
                    for (int i = 0; i < imgList.size(); i++) {
                        if (imgList.get(i).getItemType() != ImgSelectBean.SELECT_PHOTO) {
                            strings.add(imgList.get(i).getOriginUrl());
                        }
                    }
                    data.put("photos", gson.toJson(strings));
                    apiName = "addPicPosts";
                }
                break;
            case 2:
                data.put("videoUrl", videoUrl);
                data.put("videoPic", videoImgUrl);
                // In whole seconds, taken from the duration read when the video was picked.
                data.put("duration", videoLength + "");
                apiName = "addVideoPosts";
                break;
            case 3:
                data.put("audioUrl", audioUrl);
                data.put("duration", audioLength + "");
                apiName = "addAudioPosts";
                break;
        }
        showLoading();
        Map<String, String> maps = ParamUtil.getCommonEncryptMap(data);
        // apiName is assigned more than once, so the lambda below captures this single-assignment
        // copy instead.
        String path = apiName;
        // The server is asked whether a post may be published before the post itself is sent.
        RetrofitManager.getInstance().initAddPosts(ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam()))
                .flatMap(init -> RetrofitManager.getInstance().addPost(path, maps)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On success the server's description is shown as a toast and the screen
                    // closes.
                    Log.d("mi____mi", bean.getDesc());
                    dismissLoading();
                    showToast(bean.getDesc());
                    finish();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves everything as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
                onActivityResultForLocalVideos(data);
            } else if (requestCode == REQUEST_LIST_CODE && data != null) {
                // The image picker returns the selected paths as a string list under "result".
                List<String> pathList = data.getStringArrayListExtra("result");
                // A single picture goes through the editor first; several are uploaded as picked.
                if (pathList != null && pathList.size() == 1) {
                    editImage(pathList.get(0));
                } else if (pathList != null && pathList.size() > 0) {
                    uploadEditPic(pathList);
                }
            }
        }
    }

    /**
     * Opens the picture editor for one local file once both storage permissions are granted. The
     * editor is started without a result code; the edited path comes back through the
     * "photo_edit_result" bus key observed in initView.
     */
    private void editImage(String imgPath) {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        File sourceFile = new File(imgPath);
                        // A missing or zero-length file is rejected with a toast, and the editor
                        // is not opened.
                        if (sourceFile.exists() && sourceFile.length() > 0) {
                            Uri sourceUri = Uri.fromFile(sourceFile);
                            Intent intent = new Intent(mContext, MyPicEditActivity.class);
                            intent.putExtra("image_uri", sourceUri);
                            startActivity(intent);
                        } else {
                            showToast("获取图片失败");
                        }
                    } else {
                        showToast("获取权限失败，请前往设置页打开获取相册权限");
                    }
                });
    }

    /**
     * Request code for the video document picker, kept separate from REQUEST_LIST_CODE (0).
     */
    protected static final int REQUEST_CODE_SELECT_VIDEO = 11;

    /**
     * 选择文件获取视频
     */
    private void onActivityResultForLocalVideos(Intent data) {
        // Reads the video length, shows the preview, then starts the video upload and the cover
        // upload. These two run independently, and savePost uses whichever URLs are set when it is
        // called.
        if (data != null) {
            Uri uri = data.getData();
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(mContext, uri);
                player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The post's length comes from this duration (milliseconds), sent in whole seconds.
            int duration = player.getDuration();
            player.release();
            EMLog.d("mi____mi", "path = " + uri.getPath() + ",duration=" + duration);
            binding.videoPlayer.setVisibility(View.VISIBLE);
            // The same URI string feeds the preview and the upload, where provider content URIs
            // are resolved to a file path.
            binding.videoPlayer.setUp(EMFileHelper.getInstance().uriToString(uri), true, "");
            uploadVideo(EMFileHelper.getInstance().uriToString(uri));
            // Milliseconds to whole seconds; for example, 12345 becomes 12.
            videoLength = duration / 1000;
            // When no length could be read, 10 is used as the duration.
            if (videoLength == 0) {
                videoLength = 10;
            }
            // The player's back button is hidden because the screen has its own.
            binding.videoPlayer.getBackButton().setVisibility(View.GONE);

            // An empty path, returned when no cover could be made, makes uploadPic return without
            // uploading.
            String localPath = getThumbPath(uri);
            binding.videoPlayer.loadCoverImage(localPath, R.color.base_light_color);
            uploadPic(localPath);
        }
    }

    /**
     * 获取视频封面
     */
    private String getThumbPath(Uri videoUri) {
        // Makes a JPEG cover for the video and returns its absolute path, or an empty string if
        // the URI has no file or any step throws.
        boolean isCreated = true;
        String thumbPath = "";

        if (!EaseFileUtils.isFileExistByUri(mContext, videoUri)) {
            return thumbPath;
        }
        String videoPath = EaseFileUtils.getFilePath(mContext, videoUri);
        // Written to the SDK's video folder with a name built from the current time in
        // milliseconds, so each pick gets a separate file.
        File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
        try {
            // With a readable file path, a micro-size thumbnail is made from the file. Otherwise a
            // frame is taken from the URI through MediaMetadataRetriever. Both are written at JPEG
            // quality 100.
            if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists()) {
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
                    ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
            } else {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    media.setDataSource(mContext, videoUri);

                    media.getFrameAtTime().compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    // The retriever is released whether or not the frame could be written.
                    media.release();
                }
            }
        } catch (Exception e) {
            // Any failure, including a null bitmap, lands here, and the method returns an empty
            // string.
            isCreated = false;
            e.printStackTrace();
            EMLog.e("mi____mi", e.getMessage());
        }
        if (isCreated) {
            thumbPath = file.getAbsolutePath();
        }
        return thumbPath;
    }

    /**
     * Defines a callback that reports a finished recording with its file path and length.
     */
    public interface EaseVoiceRecorderCallback {
        /**
         * on voice record complete
         *
         * @param voiceFilePath   录音文件路径
         * @param voiceTimeLength 录音时长
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);

    }
}
