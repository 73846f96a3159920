/*
 * Lets a user fill in a profile: avatar, nickname, a sex switch, birthday, WeChat number and a
 * post-sync switch, then submits it and moves on. initData fetches the current profile into
 * userInfo, and the birthday sheet, the avatar upload and the final save all read or write that
 * same object. An avatar chosen in the image selector or returned by the cropper is uploaded at
 * once, and the URL the server returns is stored into userInfo so the later save can send it.
 * Confirming a dialog sends the save; on success the user is logged into the chat server and the
 * history page opens.
 */
package com.hyphenate.easeim.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.api.MD5Util;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.repositories.EMClientRepository;
import com.hyphenate.easeim.databean.DateBean;
import com.hyphenate.easeim.databean.EditUserInfo;
import com.hyphenate.easeim.databinding.ActivityPerfectInfoBaseBinding;
import com.hyphenate.easeim.util.FileUtil;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The generic argument supplies the view-binding type, so binding.* below refers to views of the
 * activity_perfect_info_base layout.
 */
public class PerfectInfoBaseActivity extends BaseMiActivity<ActivityPerfectInfoBaseBinding> {

    /**
     * The request code the image selector reports back with, routed through onActivityResult
     * alongside the crop, gallery and capture codes.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CODE_CAPTURE = 24;
    /**
     * Stays null until getData's response arrives; the birthday confirm and saveEditInfo return
     * early while it is null.
     */
    private EditUserInfo.UInfoDTO userInfo = null;
    /**
     * Uri of the latest cropped avatar, set when a crop result arrives.
     */
    private Uri avatarUri;
    private static final int REQUEST_CODE_GALLEY = 100;
    /**
     * Drives the birthday bottom sheet; its state changes also toggle the dimming mask.
     */
    private BottomSheetBehavior dateBehavior;
    private LinearLayout layoutDateSelect;
    /**
     * Year, month and day lists parsed from the date.json asset, used as data for the three date
     * wheels.
     */
    private DateBean mDateBean;
    private MediaStoreCompat mediaStoreCompat;
    private EMClientRepository mRepository;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //环信登录信息
        mRepository = new EMClientRepository();
        //拍照
        mediaStoreCompat = new MediaStoreCompat(this);
        // In Matisse the first argument marks captured photos as public, and the second is the
        // FileProvider authority used to build their Uris.
        CaptureStrategy captureStrategy = new CaptureStrategy(true, "com.hangzhouxingan.com");
        mediaStoreCompat.setCaptureStrategy(captureStrategy);

        layoutDateSelect = findViewById(R.id.layout_date_select);
        dateBehavior = BottomSheetBehavior.from(layoutDateSelect);

        //数据填写完毕，点击下个页面
        binding.imgNext.setOnClickListener(view -> {
            gotoNext();
        });
        //修改头像
        binding.avater.setOnClickListener(view -> {
            // Any one of the three denied makes the callback receive false, because RxPermissions
            // emits true here only when every requested permission is granted.
            RxPermissions rxPermissions = new RxPermissions(mContext);

            rxPermissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            ).subscribe(aBoolean -> {
                // The selector is set up for a single image with cropping to 1:1 at 200 by 200 and
                // a camera entry, so its result holds at most one path.
                if (aBoolean) {
                    //获取权限成功，可以执行打开相机或者相册操作
                    ISListConfig config = new ISListConfig.Builder()
                            // 是否多选
                            .multiSelect(false)
                            .btnText("确定")        // 确定按钮文字
                            .btnTextColor(Color.WHITE)        // 确定按钮文字颜色
                            .statusBarColor(Color.parseColor("#1b1b27"))// 状态栏颜色
                            .isDarkStatusStyle(true)
                            .backResId(R.drawable.icon_back)// 返回图标ResId
                            .title("图片")                            // 标题
                            .titleColor(Color.WHITE)                                 // 标题文字颜色
                            .titleBgColor(Color.parseColor("#1b1b27"))               // 标题栏背景色
                            .allImagesText("所有图片")           // 全部图片
                            .needCrop(true)          // 是否裁剪
                            .cropSize(1, 1, 200, 200)  // 裁剪比例与输出尺寸
                            .needCamera(true)  // 是否拍照
                            .build();
                    // 跳转到图片选择器
                    ISNav.getInstance().toListActivity(PerfectInfoBaseActivity.this, config, REQUEST_LIST_CODE);
                } else {
                    // 获取权限失败
                    showToast("获取权限失败，请前往设置页打开获取相机相册权限");
                }
            });

        });
        //生日
        binding.birth.setOnClickListener(view -> {
            // Any failure here, such as a null userInfo, a missing birthday or a part that is not
            // a number, is swallowed, so the wheels just keep their current positions.
            try {
                //获取年月日的坐标
                String[] split = userInfo.getBirthday().split("-");
                int year = binding.layoutDateSelect.wheelDateYear.getData().indexOf(split[0]);
                binding.layoutDateSelect.wheelDateYear.setSelectedItemPosition(year);
                binding.layoutDateSelect.wheelDateMonth.setSelectedItemPosition(Integer.parseInt(split[1]) - 1);
                binding.layoutDateSelect.wheelDateDay.setSelectedItemPosition(Integer.parseInt(split[2]) - 1);
            } catch (Exception e) {
            }
            // Removing focus from both text fields keeps the keyboard from staying over the sheet
            // once it expands.
            binding.nick.clearFocus();
            binding.wechat.clearFocus();
            dateBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        //生日选择框的蒙版
        binding.mask.setOnClickListener(view -> {
            dateBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        // The mask is shown only while the sheet is fully expanded and hidden once the sheet is
        // hidden, so tapping it can close the sheet.
        dateBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        binding.mask.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        binding.mask.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        //生日弹窗的取消
        binding.layoutDateSelect.dateCancel.setOnClickListener(view -> {
            dateBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        //生日弹窗的确定
        binding.layoutDateSelect.dateEnter.setOnClickListener(view -> {
            dateBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Each wheel's selected value is looked up by position in its own data list and cast
            // to String.
            String year = (String) binding.layoutDateSelect.wheelDateYear.getData().get(binding.layoutDateSelect.wheelDateYear.getCurrentItemPosition());
            String month = (String) binding.layoutDateSelect.wheelDateMonth.getData().get(binding.layoutDateSelect.wheelDateMonth.getCurrentItemPosition());
            // Single-digit values get a leading zero, so month "3" and day "7" become "03" and
            // "07" and the birthday reads like "1995-03-07", the same form the opening of the
            // sheet splits on.
            if (month.length() < 2) {
                month = "0" + month;
            }
            String day = (String) binding.layoutDateSelect.wheelDateDay.getData().get(binding.layoutDateSelect.wheelDateDay.getCurrentItemPosition());
            if (day.length() < 2) {
                day = "0" + day;
            }
            // The sheet is hidden first, so without a loaded profile the choice is dropped and
            // neither the model nor the label changes.
            if (userInfo == null) return;
            userInfo.setBirthday(year + "-" + month + "-" + day);
            binding.birth.setText(year + "-" + month + "-" + day);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press-down is checked: when the focused view is an EditText and the press lands
        // outside it, the soft keyboard is hidden before normal dispatch goes on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only when the given view is an EditText and the event lies outside its bounds,
     * measured from its position in the window.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the avatar and the upload stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GALLEY) {
                Uri uri = data.getData();
                if (uri != null) {
                    startCrop(uri);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A finished crop is shown as a rounded image and its file path is uploaded right
                // away.
                avatarUri = UCrop.getOutput(data);
                ImageLoader.loadImageRound(avatarUri, binding.avater, 1000);
                uploadPic(avatarUri.getPath());
            } else if (requestCode == REQUEST_CODE_CAPTURE) {
                // A camera shot is sent to the cropper using the photo Uri that MediaStoreCompat
                // kept for the current capture.
                startCrop(mediaStoreCompat.getCurrentPhotoUri());
            } else if (requestCode == REQUEST_LIST_CODE) {
                if (data != null) {
                    // The selector returns paths under the "result" extra; only the first one is
                    // used, matching the single-select setup.
                    List<String> sets = data.getStringArrayListExtra("result");
                    if (sets != null && sets.size() > 0) {
                        //选中的图片
                        String path = sets.get(0);
                        ImageLoader.loadImageRound(path, binding.avater, 1000);
                        uploadPic(path);
                    }
                }
            }
        }
    }

    private void startCrop(Uri uri) {
        // A random UUID prefix gives each crop its own file in the cache directory, for example
        // "<uuid>user_pic.png", so earlier crops are not overwritten.
        String destinationFileName = UUID.randomUUID() + "user_pic.png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(this.getCacheDir(), destinationFileName)));
        uCrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        // Scale, rotate and all gestures are allowed, and free-style crop lets the user resize the
        // frame away from the starting 1:1 ratio.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.base_color));
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // The crop result comes back through onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(mContext);
    }

    private void uploadPic(String imgLocalPath) {
        // An empty or null path returns before the loading indicator is shown, so no call is made
        // and nothing is left to dismiss.
        if (TextUtils.isEmpty(imgLocalPath)) return;
        showLoading();
        File file = new File(imgLocalPath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);
        Map<String, String> paramMap = ParamUtil.getEmptyParam();
        // The upload takes no fields of its own; only the common encrypted parameters built from
        // an empty map go with it.
        Map<String, String> parms  = ParamUtil.getCommonEncryptMap(paramMap);

        RetrofitManager.getInstance()
                .addImage(parms, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addImgBean -> {
                    Log.d("mi____mi",addImgBean.getUrl());
                    // The returned URL goes into userInfo, and saveEditInfo later sends it as the
                    // avatar field.
                    userInfo.setAvatar(addImgBean.getUrl());
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    private void gotoNext() {
        // Saving happens only after the user confirms a dialog whose title warns that sex cannot
        // be changed once confirmed; cancel just closes it.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                //标题
                TextView title = v.findViewById(R.id.title);
                //内容
                TextView mContent = v.findViewById(R.id.content);
                //确定
                TextView mEnsure = v.findViewById(R.id.ensure);
                //取消
                TextView mCancel = v.findViewById(R.id.cancel);
                title.setText("性别一旦确定后，将不支持修改");
                // The dialog uses only its title, so the content view is hidden.
                mContent.setVisibility(View.GONE);
                mEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确定后，编辑信息
                        saveEditInfo();
                        dialog.dismiss();
                    }
                });
                mCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });


            }
        }).setMaskColor(getResources().getColor(R.color.black30));
    }


    @Override
    protected void initData() {
        super.initData();
        //用户信息
        getData();
        //日期选择
        String strDate = FileUtil.getFromAssets(this, "date.json");
        Gson g = new Gson();
        TypeToken<DateBean> token = new TypeToken<DateBean>(){};
        Type type = token.getType();
        // A missing or unparsable asset leaves mDateBean null, and the wheels then keep whatever
        // data they had.
        mDateBean = g.fromJson(strDate,type);
        if (mDateBean != null){
            binding.layoutDateSelect.wheelDateYear.setData(mDateBean.year);
            binding.layoutDateSelect.wheelDateMonth.setData(mDateBean.month);
            binding.layoutDateSelect.wheelDateDay.setData(mDateBean.day);
        }
    }

    private void getData() {
        showLoading();
        Map<String, String> paramMap = ParamUtil.getEmptyParam();
        Map<String, String> parms = ParamUtil.getCommonEncryptMap(paramMap);

        RetrofitManager.getInstance()
                .getEditInfo(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editUserInfo -> {
                    // Only the UInfo part of the response is kept; all later edits and the save
                    // work on this object.
                    userInfo = editUserInfo.getUInfo();
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }


    // 禁止返回
    @Override
    public void onBackPressed() {
    }

    private void saveEditInfo() {
        // Without a loaded profile the save is skipped silently and no loading indicator is shown.
        if (userInfo == null) return;
        showLoading();
        Map<String, String> paramMap = ParamUtil.getEmptyParam();
        // Nickname and WeChat number are read from the text fields, while the other values come
        // from userInfo, so fields this page never edits are sent back as they were loaded.
        paramMap.put("nick", binding.nick.getText().toString());
        paramMap.put("avatar", userInfo.getAvatar());
        // A checked sex switch sends "1" and an unchecked one sends "2"; syncPosts below follows
        // the same rule.
        paramMap.put("sex", binding.switchSex.isChecked() ? "1" : "2");
        paramMap.put("birthday", userInfo.getBirthday());
        // The album list goes as a single JSON string in one parameter.
        paramMap.put("album", new Gson().toJson(userInfo.getAlbum()));
        paramMap.put("job", userInfo.getJob());
        paramMap.put("city", userInfo.getCity());
        paramMap.put("wechatNo", binding.wechat.getText().toString());
        paramMap.put("audioIntro", userInfo.getAudioIntro());
        paramMap.put("textIntro", userInfo.getTextIntro());
        paramMap.put("videoAuthen", userInfo.getVideoAuthen());
        paramMap.put("weight", userInfo.getWeight());
        paramMap.put("height", userInfo.getHeight());
        paramMap.put("education", userInfo.getEducation());
        paramMap.put("syncPosts", binding.switchBtn.isChecked() ? "1" : "2");
        // The encrypted parameter map is built only after all fields are in, so any field added
        // later has to be put in before this line.
        Map<String, String> parms = ParamUtil.getCommonEncryptMap(paramMap);

        RetrofitManager.getInstance()
                .submitInfo(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dismissLoading();
                    // The chat login uses env.uId as the user name and the MD5 of env.uId as the
                    // password.
                    mRepository.loginToServer(env.uId, MD5Util.getMD5Str(env.uId), false);
                    // The history page opens after the login call has been made, without waiting
                    // on that login.
                    startActivity(new Intent(mContext, PerfectInfoHistoryActivity.class));

                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }
}
