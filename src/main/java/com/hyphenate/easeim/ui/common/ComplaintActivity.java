/*
 * Collects a report against one user: the chosen reason labels, a written description and photos,
 * then posts them with addComplaint. initData reads the reported user's id from the intent, fills
 * the reason labels and seeds the photo grid with a single gallery tile. Photos come from the
 * camera or a multi-select picker and arrive in onActivityResult. There addPhotoBean shows each
 * path at the front of the grid and uploadPic sends that file at once, storing the returned URL on
 * the matching entry. saveComplaint submits only entries that already carry such a URL.
 */
package com.hyphenate.easeim.ui.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.SelectPhotoAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.SelectPhotoBean;
import com.hyphenate.easeim.databinding.ActivityComplaintBinding;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.UriUtils;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.util.EMFileHelper;
import com.hyphenate.util.PathUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintActivity extends BaseMiActivity<ActivityComplaintBinding> {
    private static final String USER_ID = "USER_ID";
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CODE_GALLEY = 100;
    protected static final int REQUEST_CODE_CAMERA = 30;
    /**
     * Target of the latest camera capture. It is set just before the camera intent starts and
     * checked for existence when the result returns, so each new capture replaces the previous
     * file reference.
     */
    protected File cameraFile;

    private List<String> typeList=new ArrayList<>();
    private String id=null;
    /**
     * Backing list of the grid adapter: the gallery tile from initData plus photo entries. Photos
     * go in at index 0, so the tile stays last, and every size check below counts that tile.
     */
    private List<SelectPhotoBean>list=new ArrayList<>();
    private SelectPhotoAdapter adapter;
    /**
     * Starts the screen with the id of the reported user, which is later sent as the toUid request
     * field.
     */
    public static void actionStart(Context context, String id) {
        Intent intent=new Intent(context, ComplaintActivity.class);
        intent.putExtra(USER_ID,id);
        context.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter=new SelectPhotoAdapter(list);
        int spacing = binding.listView.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
        // Three-column spacing with the dimension resource as the gap between cells, matching the
        // span of the GridLayoutManager below.
        MImiGridInset insetGrid = new MImiGridInset(3, spacing, false);
        binding.listView.removeItemDecoration(insetGrid);
        binding.listView.addItemDecoration(insetGrid);
        binding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.listView.setAdapter(adapter);
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
        // Taps dispatch on the tapped entry's type; photo entries match no case and do nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SelectPhotoBean item = list.get(position);
            //0：拍照 1：从相册选择 2：已添加的图片
            switch (item.getItemType()){
                case SelectPhotoBean.SELECT_CAMERA:
                    RxPermissions rxPermissions = new RxPermissions(mContext);
                    // Storage and camera permissions are requested together, and granted is true
                    // only when all three are given. With no SD card the tap ends silently,
                    // without a toast.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    if(!EaseCommonUtils.isSdcardExist()){
                                        return;
                                    }
                                    // The file name is the current user plus the current
                                    // milliseconds, so each capture gets a new file in the SDK
                                    // image directory. Parent folders are created first so the
                                    // camera app can write there.
                                    cameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                                            + System.currentTimeMillis() + ".jpg");
                                    //noinspection ResultOfMethodCallIgnored
                                    cameraFile.getParentFile().mkdirs();
                                    // The camera writes into cameraFile through a content URI from
                                    // EaseCompat, and the result returns under
                                    // REQUEST_CODE_CAMERA.
                                    startActivityForResult(
                                            new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                                                    EaseCompat.getUriForFile(mContext, cameraFile)),
                                            REQUEST_CODE_CAMERA);
                                } else {
                                    showToast("获取权限失败，请前往设置页打开相机权限");
                                }
                            });
                    break;
                case SelectPhotoBean.SELECT_GALLERY:
                    // The size counts the gallery tile, so 10 entries means 9 photos are already
                    // present.
                    if(list.size()>=10){
                        showToast("最多选择9张照片");
                        return;
                    }
                    // maxNum caps the picker at what is left: with the tile and 3 photos the list
                    // holds 4, so up to 6 more may be chosen, reaching 9 photos.
                    ISListConfig config = new ISListConfig.Builder()
                            .multiSelect(true)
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
                            .needCamera(false)
                            .maxNum(10-list.size())
                            .build();
                    // The chosen paths return as the "result" string list under REQUEST_LIST_CODE.
                    ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
                    break;
            }
        });
        // The delete button removes the entry even while its upload is still running. The later
        // upload callback then finds no matching path and changes nothing.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if(view.getId()==R.id.del){
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        binding.ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveComplaint();
            }
        });
    }

    /**
     * Validates the form, then sends the report; each failed check shows a toast and returns
     * before the loading dialog appears.
     */
    private void saveComplaint() {
        if(binding.typeList.getSelectLabelDatas().size()<1){
            ToastUtils.showFailToast("请选择举报理由");
            return;
        }
        if(TextUtils.isEmpty(binding.desc.getText().toString())){
            ToastUtils.showFailToast("请填写举报描述");
            return;
        }
        // A size below 2 means only the gallery tile is present, i.e. no photo was added.
        if(list.size()<2){
            ToastUtils.showFailToast("请添加证明材料");
            return;
        }
        showLoading();
        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("toUid",id);
        map.put("content",binding.desc.getText().toString());
        // Selected labels are joined by a dash, e.g. reasons A and C become "A-C".
        map.put("explain",TextUtils.join("-",binding.typeList.getSelectLabelDatas()));
        List<String>photoList=new ArrayList<>();
        // Collects only photo entries whose upload already returned a URL; entries still
        // uploading, or whose upload failed, are left out.
        for(int i=0;i<list.size();i++){
            SelectPhotoBean bean = list.get(i);
            if(bean.getItemType()==SelectPhotoBean.SELECT_PHOTO){
                if(!TextUtils.isEmpty(bean.getOriginUrl())){
                    photoList.add(bean.getOriginUrl());
                }
            }
        }
        // Photos without a URL do not count as proof: with none uploaded the report is not sent.
        if(photoList.isEmpty()){
            dismissLoading();
            ToastUtils.showFailToast("请添加证明材料");
            return;
        }
        // Sent as a JSON array string, e.g. ["u1","u2"] for two uploaded photos.
        map.put("photos",new Gson().toJson(photoList));
        Map<String, String> paramsMap = ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().addComplaint(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success the screen closes. On error the message is shown and the form
                    // keeps its input for another try.
                    finish();
                    dismissLoading();
                },e->{
                    showToast(e.getMessage());
                    dismissLoading();
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here. Cancelled or failed ones go to the superclass,
        // while successful results with any other request code are dropped.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GALLEY) {
                // A single picked item: EMFileHelper turns its URI into a string path before it is
                // added.
                Uri uri = data.getData();
                if (uri != null) {
                    String originalPath = EMFileHelper.getInstance().uriToString(uri);
                    addPhotoBean(originalPath);
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                // The photo is added only if the camera actually wrote the file; a cancelled
                // capture leaves the file missing.
                if (cameraFile != null && cameraFile.exists()){
                    String originalPath = cameraFile.getAbsolutePath();
                    addPhotoBean(originalPath);
                }
            }else if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK) {
                if (data != null) {
                    // Each chosen path is added and uploaded on its own, so several uploads can
                    // run at the same time.
                    List<String> paths = data.getStringArrayListExtra("result");
                    if(paths!=null&&paths.size()>0){
                        for(int i=0;i<paths.size();i++){
                            String originalPath=paths.get(i);
                            addPhotoBean(originalPath);
                        }
                    }

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows the path in the grid at once, before any URL exists, then starts its upload.
     * saveComplaint ignores the entry until uploadPic sets its origin URL.
     */
    private void addPhotoBean(String path){
        SelectPhotoBean photoBean=new SelectPhotoBean(SelectPhotoBean.SELECT_PHOTO);
        photoBean.setLocalUrl(path);
        list.add(0,photoBean);
        adapter.notifyDataSetChanged();
        uploadPic(path);
    }
    private void uploadPic(String imgLocalPath){
        if(TextUtils.isEmpty(imgLocalPath)){
            return;
        }
        File file;
        // Paths from system content providers are resolved to a file path through UriUtils; any
        // other string is treated as a plain file path.
        if(imgLocalPath.startsWith("content://com.android.providers.")){
            Uri uri = Uri.parse(imgLocalPath);
            file = new File(UriUtils.getRealPathFromUri(mContext,uri));
        }else {
            file=new File(imgLocalPath);
        }
        showLoading();
        // The file is sent as the multipart part named fileData, using the file's name, next to
        // the common parameter map.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileData = MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);
        Map<String, String> map = ParamUtil.getEmptyParam();
        Map<String, String> paramsMap = ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().addImage(paramsMap,fileData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaBean -> {
                    // The response is matched back to its entry by local path, and the loop stops
                    // at the first entry with that path.
                    for(int i=0;i<list.size();i++){
                        SelectPhotoBean photoBean = list.get(i);
                        if(imgLocalPath.equals(photoBean.getLocalUrl())){
                            photoBean.setOriginUrl(mediaBean.getUrl());
                            break;
                        }
                    }
                    Log.d("mi____mi",mediaBean.getUrl());
                    dismissLoading();
                },e->{
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }
    @Override
    protected void initData() {
        super.initData();
        id=getIntent().getStringExtra(USER_ID);
        // These label texts are what the user selects from, and the selected texts themselves form
        // the explain field.
        typeList.add("内容违规");
        typeList.add("内容低质");
        typeList.add("未成年人相关");
        typeList.add("侵犯权益");
        typeList.add("其他");
        binding.typeList.setLabels(typeList);
        // The gallery tile is the list's first entry and its only non-photo entry; every size
        // check assumes it is present.
        list.add(new SelectPhotoBean(SelectPhotoBean.SELECT_GALLERY));
        adapter.notifyDataSetChanged();
    }
}
