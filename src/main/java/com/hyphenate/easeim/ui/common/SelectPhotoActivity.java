/*
 * Collects photos from the camera or the system picker, uploads each one right away, and on
 * leaving posts the uploaded URLs under the "photo_select" bus key. The list starts with a camera
 * cell and a gallery cell, and each new photo is inserted at index 0 with its local path before
 * its upload starts. The upload callback stores the returned URL on the entry with the matching
 * local path. ensure, called by both the back and confirm buttons, gathers only photo entries that
 * already have a URL, so photos whose upload failed or is still running are left out.
 */
package com.hyphenate.easeim.ui.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.SelectPhotoAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.MediaUrlBean;
import com.hyphenate.easeim.databean.SelectPhotoBean;
import com.hyphenate.easeim.databinding.ActivitySelectPhotoBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.event.SelectPhotoEvent;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.UriUtils;
import com.hyphenate.util.EMFileHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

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

public class SelectPhotoActivity extends BaseMiActivity<ActivitySelectPhotoBinding> {
    protected static final int REQUEST_CODE_CAMERA = 30;
    /**
     * Request code for captures started through mediaStoreCompat; the photo's path is read back
     * from it in onActivityResult.
     */
    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final int REQUEST_CODE_GALLEY = 100;
    /**
     * Intent extra key under which actionStart passes the caller's type value.
     */
    private static final String SELECT_FROM="SELECT_FROM";
    private SelectPhotoAdapter adapter;
    private Integer type = 0;
    /**
     * Grid model shared with the adapter: photo entries first, newest at index 0, then the camera
     * and gallery cells added in initData.
     */
    private List<SelectPhotoBean> list = new ArrayList<>();
    /**
     * Creates the capture target file and remembers its path, which onActivityResult reads after
     * REQUEST_CODE_CAPTURE.
     */
    private MediaStoreCompat mediaStoreCompat;
    protected File cameraFile;
    public static void actionStart(Context context, int type){
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        intent.putExtra(SELECT_FROM, type);
        context.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(v -> ensure());
        binding.ensure.setOnClickListener(v -> ensure());
        mediaStoreCompat = new MediaStoreCompat(this);
        CaptureStrategy strategy = new CaptureStrategy(true, "com.hangzhouxingan.com");
        mediaStoreCompat.setCaptureStrategy(strategy);
        adapter = new SelectPhotoAdapter(list);
        int gridSpace = binding.listView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.spacing_grid_post);
        MImiGridInset item = new MImiGridInset(3, gridSpace, false);
        binding.listView.removeItemDecoration(item);
        binding.listView.addItemDecoration(item);
        binding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.listView.setAdapter(adapter);
        // The camera cell needs storage and camera permissions and the gallery cell needs storage
        // only; taps on photo entries do nothing here.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            int itemType = list.get(position).getItemType();
            if (itemType==SelectPhotoBean.SELECT_CAMERA){
                new RxPermissions(mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                mediaStoreCompat.dispatchCaptureIntent(mContext, REQUEST_CODE_CAPTURE);

                            } else {
                                showToast("获取权限失败，请前往设置页打开相机权限");
                            }
                        });

            }else if (itemType==SelectPhotoBean.SELECT_GALLERY){
                new RxPermissions(mContext)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // The picker returns one content Uri in the result's data, handled
                                // under REQUEST_CODE_GALLEY.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                startActivityForResult(intent, REQUEST_CODE_GALLEY);
                            } else {
                                showToast("获取权限失败，请前往设置页打开获取相册权限");
                            }
                        });

            }
        });
        // Removing an entry also drops its URL from what ensure posts, even if its upload is still
        // in flight.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId()==R.id.del){
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Posts the uploaded URLs in grid order, newest first, then closes; entries with an empty URL
     * are skipped, so the list may be empty.
     */
    private void ensure(){
        List<String> selectList = new ArrayList<>();
        for(int i=0; i<list.size(); i++){
            SelectPhotoBean bean = list.get(i);
            if (bean.getItemType()==SelectPhotoBean.SELECT_PHOTO){
                if (!TextUtils.isEmpty(bean.getOriginUrl())){
                    selectList.add(bean.getOriginUrl());
                }
            }
        }
        SelectPhotoEvent event = new SelectPhotoEvent();
        event.setPhotoData(selectList);
        MimiLiveDataBus.get().with("photo_select").postValue(event);
        finish();
    }
    /**
     * Non-OK results go to the superclass; OK results with any other request code are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            if (requestCode == REQUEST_CODE_GALLEY) {
                Uri uri = data.getData();
                if (uri != null) {
                    String pathString = EMFileHelper.getInstance().uriToString(uri);
                    addPhotoBean(pathString);
                }
            }else if (requestCode == REQUEST_CODE_CAMERA) {
                if (cameraFile!=null && cameraFile.exists()){
                    addPhotoBean(cameraFile.getAbsolutePath());
                }
            }else if (requestCode == REQUEST_CODE_CAPTURE){
                if (mediaStoreCompat!=null && !TextUtils.isEmpty(mediaStoreCompat.getCurrentPhotoPath())){
                    addPhotoBean(mediaStoreCompat.getCurrentPhotoPath());
                }

            }
        }
    }
    /**
     * Example: [cam,gal] becomes [p1,cam,gal] after one photo and [p2,p1,cam,gal] after a second,
     * so the camera and gallery cells stay at the end.
     */
    private void addPhotoBean(String localUrl){
        SelectPhotoBean photoBean = new SelectPhotoBean(SelectPhotoBean.SELECT_PHOTO);
        photoBean.setLocalUrl(localUrl);
        list.add(0, photoBean);
        adapter.notifyDataSetChanged();
        // The same local path is the key the upload callback uses to find this entry again.
        uploadPic(localUrl);
    }

    @Override
    protected void initData() {
        super.initData();
        SelectPhotoBean cameraBean = new SelectPhotoBean(SelectPhotoBean.SELECT_CAMERA);
        list.add(cameraBean);
        SelectPhotoBean galleyBean = new SelectPhotoBean(SelectPhotoBean.SELECT_GALLERY);
        list.add(galleyBean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Uploads one local image and records the returned URL on its list entry. A missing file shows
     * a toast, and that entry then never gets a URL, so ensure leaves it out.
     */
    private void uploadPic(String imgLocalPath){
        if (TextUtils.isEmpty(imgLocalPath)){
            return;
        }
        File file = null;
        if (imgLocalPath.startsWith("content://")) {
            Uri uri = Uri.parse(imgLocalPath);
            String path = UriUtils.getRealPathFromUri(mContext, uri);
            // If UriUtils finds no real path, the raw content string is used as the file name, and
            // the existence check below decides whether to go on.
            file = new File(path == null ? imgLocalPath : path);
        } else {
            file = new File(imgLocalPath);
        }
        if (!file.exists()){
            showToast("文件不存在");
            return;
        }
        showLoading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestBody);
        Map<String, String> map = ParamUtil.getEmptyParam();
        Map<String, String> paramsMap = ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().addImage(paramsMap, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MediaUrlBean>() {
                    @Override
                    public void accept(MediaUrlBean mediaBean) {
                        // Matches by local path and stops at the first hit nearest index 0; if the
                        // entry was deleted meanwhile, the URL is simply not stored.
                        for (int i=0; i<list.size(); i++){
                            SelectPhotoBean bean = list.get(i);
                            if (imgLocalPath.equals(bean.getLocalUrl())){
                                bean.setOriginUrl(mediaBean.getUrl());
                                break;
                            }
                        }
                        Log.d("mi____mi", mediaBean.getUrl());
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
}
