/*
 * Lets the user edit the photo album on their profile and save it along with the rest of the
 * profile fields. initData puts the add-picture cell into imgList and starts getData, which loads
 * the profile into userInfo and inserts each album URL ahead of that cell. Tapping the add cell
 * opens a single-image picker. The chosen path passes a storage-permission check in editImage and
 * is opened in MyPicEditActivity, and a path that arrives on the "photo_edit_result" bus key is
 * uploaded by uploadEditPic, which inserts the returned URL. saveInfo resends the loaded profile
 * with the album as a JSON array and posts "gallery_update" on success.
 */
package com.hyphenate.easeim.ui.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.hyphenate.easeim.databean.MediaUrlBean;
import com.hyphenate.easeim.databinding.ActivityPhotoGalleryBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.UriUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoGalleryActivity extends BaseMiActivity<ActivityPhotoGalleryBinding> {
    /**
     * Request code handed to the image picker and matched again in onActivityResult.
     */
    private static final int REQUEST_LIST_CODE = 0;
    /**
     * Grid model shared by the adapter and every callback below: photo entries in album order,
     * followed by the add-picture cell whenever fewer than nine photos are shown.
     */
    private List<ImgSelectBean> imgList = new ArrayList<>();
    private ImgSelectAdapter adapter;
    /**
     * Stays null until getData succeeds; saveInfo returns at once while it is null, because it
     * resends these loaded fields.
     */
    private EditUserInfo.UInfoDTO userInfo = null;
    public static void actionStart(Context context){
        Intent intent = new Intent(context, PhotoGalleryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered with this activity as lifecycle owner, so edited-image paths are handled only
        // while it is active; empty paths are ignored before uploading.
        MimiLiveDataBus.get().with("photo_edit_result", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imgLocalPath) {
                if (!TextUtils.isEmpty(imgLocalPath)) {
                    uploadEditPic(imgLocalPath);
                }
            }
        });
        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgSave.setOnClickListener(v -> {
            saveInfo();
        });
        // The adapter is built on the same imgList instance, so each change to the list below is
        // followed by notifyDataSetChanged to redraw the grid.
        adapter = new ImgSelectAdapter(imgList);
        int gridSpace = binding.listView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.spacing_img);
        MImiGridInset item = new MImiGridInset(3, gridSpace, false);
        binding.listView.removeItemDecoration(item);
        binding.listView.addItemDecoration(item);
        binding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int itemType = imgList.get(position).getItemType();
                // item type 0 is the "add picture" cell
                if (itemType == 0) {
                    ISListConfig config = new ISListConfig.Builder()
                            // 是否多选
                            .multiSelect(false)
                            // 在多选模式下，确定按钮的文字
                            .btnText("确定")
                            // 确定按钮文字颜色
                            .btnTextColor(Color.WHITE)
                            // 状态栏颜色
                            .statusBarColor(Color.parseColor("#1b1b27"))
                            // 是否是深色状态栏
                            .isDarkStatusStyle(true)
                            // 返回图标ResId
                            .backResId(R.drawable.icon_back)
                            // 标题
                            .title("图片")
                            // 标题文字颜色
                            .titleColor(Color.WHITE)
                            // TitleBar背景色
                            .titleBgColor(Color.parseColor("#1b1b27"))
                            // 第一个图片的文字
                            .allImagesText("所有图片")
                            .needCrop(false)
                            .needCamera(true)
                            .build();
                    // The picked path comes back through onActivityResult under REQUEST_LIST_CODE.
                    ISNav.getInstance().toListActivity(mContext, config, REQUEST_LIST_CODE);
                } else {
                    // Collects the photo URLs without the add cell. Because that cell is always
                    // last, position still points at the same photo, e.g. [a1,a2,add] tapped at 1
                    // opens a2.
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (imgList.get(i).getItemType() != ImgSelectBean.SELECT_PHOTO) {
                            images.add(imgList.get(i).getOriginUrl());
                        }
                    }
                    GalleryActivity.actionStart(mContext, images, position);
                }
            }
        });
        // Deleting a photo from a full grid leaves a photo in last place, so the add cell has to
        // be appended again to restore the trailing add cell.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.del) {
                imgList.remove(position);
                if (imgList.size()>0){
                    // Example: nine photos [p1..p9] with no add cell, delete p3, and the last item
                    // p9 is a photo, so add is appended, giving [p1,p2,p4..p9,add].
                    if (imgList.get(imgList.size()-1).getItemType() != ImgSelectBean.SELECT_PHOTO){
                        imgList.add(new ImgSelectBean(ImgSelectBean.SELECT_PHOTO));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Rebuilds the full profile request from userInfo as loaded by getData, swapping in only the
     * album from the grid, and closes the screen once the server accepts it.
     */
    private void saveInfo() {
        if (userInfo == null) {
            return;
        }
        showLoading();
        // Every other profile field is copied unchanged from userInfo, so only the album differs
        // from what was loaded.
        Map<String, String> baseMap = ParamUtil.getEmptyParam();
        baseMap.put("nick", userInfo.getNick());
        baseMap.put("avatar", userInfo.getAvatar());
        baseMap.put("sex", userInfo.getSex());
        baseMap.put("birthday", userInfo.getBirthday());
        Gson g = new Gson();
        List<String> images = new ArrayList<>();
        // Same filter as the preview path: only photo entries, in grid order, with the add cell
        // skipped.
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).getItemType() != ImgSelectBean.SELECT_PHOTO) {
                images.add(imgList.get(i).getOriginUrl());
            }
        }
        // The album is sent as a single JSON string, e.g. ["u1","u2"] for two photos.
        baseMap.put("album", g.toJson(images));
        baseMap.put("job", userInfo.getJob());
        baseMap.put("city", userInfo.getCity());
        baseMap.put("wechatNo", userInfo.getWechatNo());
        baseMap.put("audioIntro", userInfo.getAudioIntro());
        baseMap.put("textIntro", userInfo.getTextIntro());
        baseMap.put("videoAuthen", userInfo.getVideoAuthen());
        baseMap.put("height", userInfo.getHeight());
        baseMap.put("weight", userInfo.getWeight());
        baseMap.put("education", userInfo.getEducation());
        Map<String, String> paramsMap = ParamUtil.getCommonEncryptMap(baseMap);
        RetrofitManager.getInstance().submitInfo(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(statusBean -> {
                    // Observers of "gallery_update" learn that the album was saved before this
                    // screen closes.
                    MimiLiveDataBus.get().with("gallery_update").postValue("suc");
                    finish();
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }
    /**
     * Uploads one edited image as a multipart file and, on success, inserts the returned URL into
     * the grid.
     */
    private void uploadEditPic(String imgLocalPath){
        if (TextUtils.isEmpty(imgLocalPath)){
            return;
        }
        File file = null;
        // Paths from Android content providers are first turned into a real file path through
        // UriUtils; any other string is used as a file path as it is.
        if (imgLocalPath.startsWith("content://com.android.providers.")) {
            Uri uri = Uri.parse(imgLocalPath);
            file = new File(UriUtils.getRealPathFromUri(mContext, uri));
        } else {
            file = new File(imgLocalPath);
        }
        showLoading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent under the form field name "fileData", with its own name as the
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestBody);
        Map<String, String> map = ParamUtil.getEmptyParam();
        Map<String, String> paramsMap = ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().addImage(paramsMap, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MediaUrlBean>() {
                    @Override
                    public void accept(MediaUrlBean mediaBean) {
                        Log.d("mi____mi", mediaBean.getUrl());
                        // An empty URL leaves the grid as it was, though the loading indicator is
                        // still dismissed.
                        if (!TextUtils.isEmpty(mediaBean.getUrl())) {
                            ImgSelectBean bean = new ImgSelectBean(ImgSelectBean.SHOW_PHOTO);
                            bean.setOriginUrl(mediaBean.getUrl());
                            // The new photo goes just before the add cell, which stays last.
                            imgList.add(imgList.size()-1, bean);
                            // Caps the album at nine photos. Example: eight photos plus add is
                            // nine entries, one upload makes ten, so the last entry, the add cell,
                            // is dropped and the grid shows nine photos with no add cell.
                            if (imgList.size()>=10){
                                imgList.remove(imgList.size()-1);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToast(throwable.getMessage());
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // The profile callback is delivered on the main thread after this method returns, so the
        // add cell below is already in the list when album entries are inserted ahead of it.
        getData();
        ImgSelectBean addBean = new ImgSelectBean(ImgSelectBean.SELECT_PHOTO);
        imgList.add(addBean);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first returned path is used, since the picker is configured for a single
        // selection.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LIST_CODE && null != data) {
            List<String> paths = data.getStringArrayListExtra("result");
            if (paths != null && paths.size()>0){
                editImage(paths.get(0));
            }
        }
    }
    /**
     * Asks for storage permissions, then opens the picked image in MyPicEditActivity; a missing or
     * empty file or a refused permission ends in a toast instead.
     */
    private void editImage(String imgLocalPath){
        new RxPermissions(mContext)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        File file = new File(imgLocalPath);
                        if (file.exists() && file.length()>0){
                            Uri uri = Uri.fromFile(file);
                            Intent intent = new Intent(mContext, MyPicEditActivity.class);
                            intent.putExtra("image_uri", uri);
                            // Started without a request code, so nothing comes back through
                            // onActivityResult; uploading is driven by the "photo_edit_result"
                            // observer registered in initView.
                            startActivity(intent);
                        }else{
                            showToast("获取图片失败");
                        }

                    } else {
                        showToast("获取权限失败，请前往设置页打开获取相册权限");
                    }
                });

    }
    /**
     * Loads the editable profile and fills the grid; on failure the toast shows the error message
     * and the grid keeps only the add cell.
     */
    private void getData() {
        showLoading();
        Map<String, String> map = ParamUtil.getEmptyParam();
        Map<String, String> paramsMap = ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().getEditInfo(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(editUserInfo -> {
                    userInfo = editUserInfo.getUInfo();
                    // Starting from [add], each photo goes just before the add cell, so album
                    // [a1,a2,a3] becomes [a1,a2,a3,add].
                    if (userInfo.getAlbum() != null && userInfo.getAlbum().size()>0) {
                        for (int i = 0; i < userInfo.getAlbum().size(); i++) {
                            ImgSelectBean bean = new ImgSelectBean(ImgSelectBean.SHOW_PHOTO);
                            bean.setOriginUrl(userInfo.getAlbum().get(i));
                            imgList.add(imgList.size()-1, bean);
                        }
                    }
                    // One refresh after all inserts redraws the whole grid.
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }
}
