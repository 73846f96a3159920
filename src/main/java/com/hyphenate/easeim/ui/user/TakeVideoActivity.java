/*
 * Records a video with CameraView, uploads it, and stores its URL in the user's profile. initData
 * calls getData, which loads the editable profile into userInfo. A long press on btnClickOrLong
 * records into video.mp4 in the app files directory, and onVideoTaken keeps the result and shows
 * the ensure and reset buttons. Ensure calls saveVideo, which uploads the file and puts the
 * returned URL into videoAuthen; saveEditInfo then submits the whole profile. On success it posts
 * "suc" on the "auth_real" bus channel and finishes.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.EditUserInfo;
import com.hyphenate.easeim.databean.MediaUrlBean;
import com.hyphenate.easeim.databinding.ActivityTakeVideoBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.widget.clickbtn.ClickOrLongListener;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TakeVideoActivity extends BaseMiActivity<ActivityTakeVideoBinding> {
    /**
     * Set by onVideoTaken and cleared by the reset button; saveVideo returns early while it is
     * null.
     */
    private VideoResult videoResult = null;
    private String videoUrl = null;
    /**
     * Filled only by a successful getData; saveEditInfo sends every field of it back, with
     * videoAuthen replaced.
     */
    private EditUserInfo.UInfoDTO userInfo = null;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.ensure.setOnClickListener(view->{
            saveVideo();
        });
        // Reset hides both buttons and drops the result. The file stays on disk and is overwritten
        // by the next recording, because every recording uses the same file name.
        binding.reset.setOnClickListener(view->{
            binding.ensure.setVisibility(View.GONE);
            binding.reset.setVisibility(View.GONE);
            videoResult = null;
        });

        // The camera is given this activity as its lifecycle owner, and onResume, onPause and
        // onDestroy also call open, close and destroy on it directly.
        binding.camera.setLifecycleOwner(this);
        binding.camera.addCameraListener(new CameraListener() {

            @Override
            public void onVideoTaken(VideoResult result) {
                File file = result.getFile();
                // A recording is accepted only if its file exists on disk; otherwise a failure
                // toast is shown. In both cases the record button is reset.
                if (result != null && file.exists()) {
                    videoResult = result;
                    binding.ensure.setVisibility(View.VISIBLE);
                    binding.reset.setVisibility(View.VISIBLE);
                } else {
                    showToast("录制视频失败");
                }
                binding.btnClickOrLong.reset();
            }

            @Override
            public void onCameraError(CameraException exception) {
                // A device without a camera reports REASON_NO_CAMERA, which carries no message.
                showToast(exception.getReason() == CameraException.REASON_NO_CAMERA ? "未检测到摄像头" : exception.getMessage());
            }

            public void onVideoRecordingEnd() {

            }
            public void onVideoRecordingStart() {
            }
        });

        binding.btnClickOrLong.setRecordingListener(new ClickOrLongListener() {
            @Override
            public void onLongClick() {
                // Each long press writes to the same file, video.mp4 in getFilesDir, replacing any
                // earlier recording.
                File file = new File(mContext.getFilesDir(), "video.mp4");
                binding.camera.takeVideo(file);
            }

            @Override
            public void onLongClickEnd(Long time) {
                // Stopping the recording is what leads CameraView to deliver the finished file to
                // onVideoTaken.
                binding.camera.stopVideo();
                binding.btnClickOrLong.reset();
            }

            @Override
            public void onLongClickShort(Long time) {
                // A press that ends too soon still stops the recording; the button is reset after
                // the "时间过短" toast.
                showToast("时间过短");
                binding.camera.stopVideo();
                binding.btnClickOrLong.reset();
            }

            public void onLongClickError(){
                binding.camera.stopVideo();
                binding.btnClickOrLong.reset();
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onBanClickTips() {

            }

            @Override
            public void onClickStopTips() {

            }

            @Override
            public void actionDown() {

            }
        });

    }

    private void saveVideo() {
        // Does nothing until onVideoTaken has accepted a recording and getData has loaded the
        // profile that the video is saved into.
        if (videoResult==null || userInfo==null) {
            return;
        }
        showLoading();
        // The whole file is sent as one multipart part named "fileData", carrying the file's own
        // name, alongside the common encrypted parameters.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), videoResult.getFile());
        MultipartBody.Part file = MultipartBody.Part.createFormData("fileData", videoResult.getFile().getName(), requestFile);
        Map<String, String> encryptMap = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().addVideo(encryptMap,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MediaUrlBean>() {
                    @Override
                    public void accept(MediaUrlBean bean) throws Exception {
                        Log.d("mi____mi",bean.getUrl());
                        videoUrl = bean.getUrl();
                        // userInfo is checked again here before use. When it is set, the loading
                        // shown by saveVideo is left up, and saveEditInfo shows loading again and
                        // dismisses it when the profile submit finishes.
                        if (userInfo!=null) {
                            userInfo.setVideoAuthen(videoUrl);
                            saveEditInfo();
                        }
                    }
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    private void getData() {
        showLoading();
        Map<String, String> encryptMap = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().getEditInfo(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // If this request fails, userInfo stays null, and saveVideo then does
                    // nothing.
                    userInfo = bean.getUInfo();
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.camera.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.camera.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.camera.destroy();
    }



    /**
     * 保存编辑的信息
     */
    private void saveEditInfo() {
        showLoading();
        // Every profile field is copied as loaded by getData. album is serialized to JSON with
        // Gson. videoAuthen now holds the URL returned by the upload.
        Map<String, String> paramMap = ParamUtil.getEmptyParam();
        paramMap.put("nick", userInfo.getNick());
        paramMap.put("avatar", userInfo.getAvatar());
        paramMap.put("sex", userInfo.getSex());
        paramMap.put("birthday",userInfo.getBirthday());
        paramMap.put("album", new Gson().toJson(userInfo.getAlbum()));
        paramMap.put("job", userInfo.getJob());
        paramMap.put("city", userInfo.getCity());
        paramMap.put("wechatNo", userInfo.getWechatNo());
        paramMap.put("audioIntro", userInfo.getAudioIntro());
        paramMap.put("textIntro", userInfo.getTextIntro());
        paramMap.put("videoAuthen", userInfo.getVideoAuthen());
        paramMap.put("weight", userInfo.getWeight());
        paramMap.put("height", userInfo.getHeight());
        paramMap.put("education", userInfo.getEducation());
        Map<String, String> encryptMap = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().submitInfo(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Other screens observing the "auth_real" channel receive "suc" before this
                    // activity finishes.
                    MimiLiveDataBus.get().with("auth_real").postValue("suc");
                    finish();
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

}
