/*
 * Lets the user build a photo album and a recorded voice intro, then submits them together with
 * the rest of the profile loaded from the server. A photo goes from the picker to
 * onActivityResult, then editImage, then MyPicEditActivity; the edited path comes back on the
 * "photo_edit_result" bus channel to uploadEditPic, which uploads it and inserts the returned URL
 * into imgList. A voice clip is recorded while the record button is held, kept only if it lasts at
 * least three whole seconds, and sent by uploadAudio. gotoNext submits the loaded profile merged
 * with the album URLs, audio URL and description text, then opens HomeActivity.
 */
package com.hyphenate.easeim.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.ImgSelectAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.EditUserInfo;
import com.hyphenate.easeim.databean.ImgSelectBean;
import com.hyphenate.easeim.databinding.ActivityPerfectInfoMoreBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.HomeActivity;
import com.hyphenate.easeim.ui.common.GalleryActivity;
import com.hyphenate.easeim.ui.common.MyPicEditActivity;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.MimiVoiceRecorder;
import com.hyphenate.easeim.util.UriUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PerfectInfoMoreActivity extends BaseMiActivity<ActivityPerfectInfoMoreBinding> {

    private ImgSelectAdapter adapter;
    /**
     * Backs the grid: uploaded photos, each holding its server URL in originUrl, plus a
     * SELECT_PHOTO tile that opens the picker. Every change to this list is followed by
     * notifyDataSetChanged so the grid redraws.
     */
    private List<ImgSelectBean> imgList = new ArrayList<>();

    private MediaStoreCompat mediaStoreCompat;

    protected MimiVoiceRecorder voiceRecorder;
    /**
     * Passed to the voice recorder; its switch has no cases, so any message it receives is
     * ignored.
     */
    protected Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    /**
     * Server URL of the last uploaded voice clip. Null or empty means none, and saveEditInfo then
     * falls back to the loaded profile's audio intro.
     */
    private String audioUrl = null;//音频文件
    private int audioLength = 0;//变长

    /**
     * Start time in ms of the running recording, or 0 when none is running; recordVoice uses 0 to
     * ignore a release that had no recording.
     */
    private long currentTime = 0;
    private int timeLength = 0;

    private EditUserInfo.UInfoDTO userInfo = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The picture editor's output path arrives on this channel. Observing with this activity
        // as owner ties the subscription to its lifecycle, and empty paths are dropped before
        // upload.
        MimiLiveDataBus.get().with("photo_edit_result", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(!TextUtils.isEmpty(s)){
                    uploadEditPic(s);
                }
            }
        });

        binding.imgBack.setOnClickListener(view -> {
            finish();
        });

        // Skip opens the home screen without submitting anything, and this activity is not
        // finished here.
        binding.skip.setOnClickListener(view -> {
            HomeActivity.startAction(mContext);
        });

        mediaStoreCompat = new MediaStoreCompat(this);
        CaptureStrategy captureStrategy = new CaptureStrategy(true,"com.demoapp.fileprovider");
        mediaStoreCompat.setCaptureStrategy(captureStrategy);

        voiceRecorder = new MimiVoiceRecorder(micImageHandler);
        adapter = new ImgSelectAdapter(imgList);
        int spacing = binding.listView.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_img);
        // Three columns, with the same count given to the inset decoration and to the
        // GridLayoutManager.
        MImiGridInset mInset = new MImiGridInset(3,spacing,false);
        binding.listView.removeItemDecoration(mInset);
        binding.listView.addItemDecoration(mInset);
        binding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The add tile opens the single-choice picker with a camera entry; its result
                // comes back to onActivityResult under REQUEST_LIST_CODE.
                if( imgList.get(position).getItemType() == ImgSelectBean.SELECT_PHOTO){
                    ISListConfig config = new ISListConfig.Builder()
                            // 是否多选
                            .multiSelect(false)
                            // “确定”按钮文字
                            .btnText("确定")
                            // “确定”按钮文字颜色
                            .btnTextColor(Color.WHITE)
                            // 状态栏颜色
                            .statusBarColor(Color.parseColor("#1b1b27"))
                            .isDarkStatusStyle(true)
                            // 返回图标ResId
                            .backResId(R.drawable.icon_back)
                            .title("图片")
                            // 标题文字颜色
                            .titleColor(Color.WHITE)
                            // TitleBar背景色
                            .titleBgColor(Color.parseColor("#1b1b27"))
                            .allImagesText("所有图片")
                            .needCrop(false)
                            // 第一个是否显示相机
                            .needCamera(true)
                            .build();
                    // 跳转到图片选择器
                    ISNav.getInstance().toListActivity(mContext, config, REQUEST_LIST_CODE);
                } else{
                    // The gallery gets only photo URLs, with the add tile filtered out, and the
                    // clicked position as its start index.
                    List<String> list = new ArrayList<>();
                    for(int i = 0; i < imgList.size();i++){
                        if( imgList.get(i).getItemType() != ImgSelectBean.SELECT_PHOTO){
                            list.add(imgList.get(i).getOriginUrl());
                        }
                    }
                    GalleryActivity.actionStart(mContext, list, position);
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Deleting a photo brings back the add tile if the list now ends in a photo. For
            // example, nine photos with no tile become eight photos, and the tile is appended,
            // giving nine items again.
            if( view.getId() == R.id.del){
                imgList.remove(position);
                int count = imgList.size();
                if( count > 0 && imgList.get(count - 1).getItemType() != ImgSelectBean.SELECT_PHOTO){
                    imgList.add(new ImgSelectBean(ImgSelectBean.SELECT_PHOTO));
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.imgNext.setOnClickListener(view -> {
           gotoNext();
        });


        // Reset only swaps the buttons back and empties audioUrl, so saveEditInfo then sends the
        // audio intro loaded by getData.
        binding.reset.setOnClickListener(view -> {
            binding.imgPlay.setVisibility(View.GONE);
            binding.reset.setVisibility(View.GONE);
            binding.imgRecord.setVisibility(View.VISIBLE);
            audioUrl = "";
        });
        // Press-and-hold recording. ACTION_DOWN asks for storage and microphone permission and
        // starts recording once both are granted; ACTION_UP or ACTION_CANCEL ends it through
        // recordVoice. Returning true keeps the later events of the gesture coming to this
        // listener.
        binding.imgRecord.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setPressed(true);
                    //这个参数第一次生效：true全部权限获取成功，false只要获取一个失败就返回失败，后面不再继续申请权限,本例中当只有第一个权限和第二个权限都获取成功才会回调true
                    new RxPermissions(mContext)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                            .subscribe(b -> {
                                if (b) {
                                    // The start time is set only after both permissions are
                                    // granted. A release before that finds currentTime at 0 and is
                                    // ignored, and then no recording starts.
                                    if (!view.isPressed()) return;
                                    currentTime = System.currentTimeMillis();
                                    try {
                                        voiceRecorder.startRecording(mContext);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A failed start resets currentTime so the following
                                        // release is ignored by recordVoice.
                                        currentTime = 0;
                                        if (voiceRecorder != null)
                                            voiceRecorder.discardRecording();
                                    }
                                } else {
                                    showToast("获取权限失败，请前往设置页打开录音权限");
                                }
                            });
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Clearing the pressed state here also lets a permission callback that arrives
                    // late see the finger is up and skip starting.
                    view.setPressed(false);
                    recordVoice();
                    break;
            }
            return true;
        });
        binding.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any player state other than STATE_PLAYING starts playback and shows the pause icon.
                // STATE_PLAYING pauses and shows the play icon.
                if( binding.mediaPlayer.state != Jzvd.STATE_PLAYING){
                    binding.imgPlay.setImageResource(R.drawable.icon_audio_pause);
                    binding.mediaPlayer.startVideo();
                }else{
                    binding.mediaPlayer.onStatePause();
                    binding.imgPlay.setImageResource(R.drawable.icon_audio_play);
                }
            }
        });

        // When playback stops, the icon goes back to play so the button matches the stopped
        // player.
        binding.mediaPlayer.setStopLisenter(() -> {
            binding.imgPlay.setImageResource(R.drawable.icon_audio_play);
        });
    }


    /**
     * Ends a press. The duration is whole seconds by integer division, so 2,999 ms gives 2 and is
     * discarded with a toast, while 3,000 ms gives 3 and is stopped and uploaded with that length.
     * currentTime is cleared afterwards in every case, so a second release does nothing.
     */
    private void recordVoice(){
        if(currentTime == 0)
            return;

        if (voiceRecorder != null){
            timeLength = (int) ((System.currentTimeMillis() - currentTime) / 1000);
            if (timeLength < 3) {
                showToast("录音时间需要大于3秒");
                voiceRecorder.discardRecording();
            } else {
                voiceRecorder.stopRecoding();
                uploadAudio(voiceRecorder.getVoiceFilePath(),timeLength);
            }
        }
        currentTime = 0;
    }


    /**
     * 上传照片
     * @param imgLocalPath
     */
    private void uploadEditPic(String imgLocalPath){
        if(TextUtils.isEmpty(imgLocalPath))
            return;
        File file;
        // Paths from Android's content providers are first turned into a file path; anything else
        // is taken as a local file path.
        if (imgLocalPath.startsWith("content://com.android.providers.")) {
            Uri uri = Uri.parse(imgLocalPath);
            file = new File(UriUtils.getRealPathFromUri(mContext, uri));
        } else {
            file = new File(imgLocalPath);
        }
        showLoading();
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //"fileData"后台接收文件流的参数名
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), fileBody);
        // Besides the file part, the request carries only the common map ParamUtil builds from an
        // empty parameter map.
        Map<String, String> paramMap = ParamUtil.getEmptyParam();
        Map<String, String> tempMap = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().addImage(tempMap, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Log.d("mi____mi",bean.getUrl());
                    if( !TextUtils.isEmpty(bean.getUrl())){
                        ImgSelectBean img = new ImgSelectBean(ImgSelectBean.SHOW_PHOTO);
                        img.setOriginUrl(bean.getUrl());
                        // New photos go to the front while the list has two items or fewer,
                        // otherwise before the last two items. [add] becomes [p1, add], then [p2,
                        // p1, add], then with three items the next goes to index 1, giving [p2,
                        // p3, p1, add].
                        if( imgList.size() <= 2){
                            imgList.add(0, img);
                        }else{
                            imgList.add(imgList.size() - 2, img);
                        }
                        // Reaching ten items drops the last one, so the list never exceeds nine
                        // items; with eight photos plus the tile, the ninth upload removes the
                        // tile.
                        if( imgList.size() >= 10){
                            imgList.remove(imgList.size() - 1);
                        }
                        adapter.notifyDataSetChanged();

                    }
                    // A response with an empty URL changes nothing, and loading is dismissed
                    // either way.
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });

    }

    /**
     * Uploads the recorded file. Only a non-empty returned URL is accepted; otherwise the
     * response's desc text is shown and the record button stays in place.
     */
    private void uploadAudio(String voiceFile,int length){
        showLoading();
        File file = new File(voiceFile);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //"fileData"后台接收文件流的参数名
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), fileBody);
        Map<String, String> paramMap = ParamUtil.getEmptyParam();
        Map<String, String> tempMap = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().addAudio(tempMap, part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    if( TextUtils.isEmpty(bean.getUrl())){
                        showToast(bean.getDesc());
                    }else{
                        audioUrl = bean.getUrl();
                        audioLength = length;
                        binding.imgRecord.setVisibility(View.GONE);
                        binding.imgPlay.setVisibility(View.VISIBLE);
                        binding.reset.setVisibility(View.VISIBLE);
                        // Playback uses the local recorded file, not the uploaded URL.
                        binding.mediaPlayer.setUp(voiceRecorder.getVoiceFilePath(), "");
                        Log.d("mi____mi",bean.getUrl());
                    }

                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // Seeds the grid with the add tile before the profile loads; the insert and delete steps
        // keep it as the last item.
        ImgSelectBean img = new ImgSelectBean(ImgSelectBean.SELECT_PHOTO);
        imgList.add(img);
        adapter.notifyDataSetChanged();
        getData();
    }
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final int REQUEST_CODE_GALLEY = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled, and only its first path, since the picker allows a
        // single choice.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LIST_CODE && data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null && pathList.size() > 0) {
                    editImage(pathList.get(0));
                }
            }
        }
    }

    /**
     * Needs both storage permissions, and the picked file must exist and be non-empty before it
     * goes to MyPicEditActivity as a file Uri. startActivity is used, so nothing comes back to
     * onActivityResult; the upload starts from the "photo_edit_result" observer.
     */
    private void editImage(String filePath) {
        //这个参数第一次生效：true全部权限获取成功，false只要获取一个失败就返回失败，后面不再继续申请权限,本例中当只有第一个权限和第二个权限都获取成功才会回调true
        new RxPermissions(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        File file = new File(filePath);
                        if (file.exists() && file.length() > 0) {
                            Uri uri =  Uri.fromFile(file);
                            Intent intent = new Intent(mContext, MyPicEditActivity.class);
                            intent.putExtra("image_uri", uri);
                            startActivity(intent);
                        } else {
                            showToast("获取图片失败");
                        }
                    } else {
                        showToast("获取权限失败，请前往设置页打开获取相册权限");
                    }

                });
    }

    private void getData(){
        showLoading();
        Map<String, String> paramMap = ParamUtil.getEmptyParam();
        Map<String, String> tempMap = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().getEditInfo(tempMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // userInfo stays null until this load succeeds. saveEditInfo reads it, so it
                    // does nothing until a load has succeeded.
                    userInfo = bean.getUInfo();
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Next only submits; the move to the home screen happens in saveEditInfo's success callback.
     */
    private void gotoNext(){
        saveEditInfo();
    }

    /**
     * 提交数据
     */
    private void saveEditInfo(){
        if (userInfo == null) return;
        showLoading();
        Map<String, String> paramMap = ParamUtil.getEmptyParam();

        // Fields not edited here are sent again from the loaded profile so the submit carries the
        // whole profile.
        paramMap.put("nick",userInfo.getNick());
        paramMap.put("avatar",userInfo.getAvatar());
        paramMap.put("sex",userInfo.getSex());
        paramMap.put("birthday",userInfo.getBirthday());
        // album is a JSON array of photo URLs in grid order with the add tile left out, for
        // example two photos give ["u1","u2"].
        List<String> pics = new ArrayList<>();
        for(int i = 0; i < imgList.size();i++){
            if(imgList.get(i).getItemType() != ImgSelectBean.SELECT_PHOTO){
                pics.add(imgList.get(i).getOriginUrl());
            }
        }
        Gson gson = new Gson();
        String jsonResult = gson.toJson(pics);
        paramMap.put("album",jsonResult);
        paramMap.put("job",userInfo.getJob());
        paramMap.put("city",userInfo.getCity());
        paramMap.put("wechatNo",userInfo.getWechatNo());
        // A clip uploaded in this session takes precedence; otherwise the loaded audio intro is
        // kept.
        paramMap.put("audioIntro",TextUtils.isEmpty(audioUrl)?userInfo.getAudioIntro():audioUrl);
        paramMap.put("textIntro",binding.desc.getText().toString());
        paramMap.put("videoAuthen",userInfo.getVideoAuthen());
        paramMap.put("height", userInfo.getHeight());
        paramMap.put("weight", userInfo.getWeight());
        paramMap.put("education", userInfo.getEducation());
        Map<String, String> tempMap = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().submitInfo(tempMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On success the home screen opens, and this activity is not finished here.
                    HomeActivity.startAction(mContext);
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }


}
