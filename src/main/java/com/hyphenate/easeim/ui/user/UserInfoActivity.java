/*
 * Shows the signed-in user's editable profile and saves changes one field at a time. initData
 * fills the date wheels from the date.json asset and loads the profile, then getData stores it in
 * userInfo and showInfo puts it on screen. Birthday, height, weight, job and education are picked
 * on two bottom sheets behind a shared mask, and the avatar comes through the image picker and an
 * upload. Each choice goes to saveEditInfo, which resends the whole profile with that field
 * replaced. A successful save posts "user_info_update", whose observer calls getData, so the
 * screen is refreshed from the server rather than from the local choice.
 */
package com.hyphenate.easeim.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.AvaterAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.DateBean;
import com.hyphenate.easeim.databean.EditUserInfo;
import com.hyphenate.easeim.databinding.ActivityUserInfoBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.common.PhotoGalleryActivity;
import com.hyphenate.easeim.util.FileUtil;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 编辑资料：头像、昵称、生日、身高、体重、职业、学历、微信、相册、签名与标签，每项修改后保存到服务器
 */
public class UserInfoActivity extends BaseMiActivity<ActivityUserInfoBinding> {
    /**
     * Request code for the image picker; onActivityResult only handles results that carry it.
     */
    private static final int REQUEST_LIST_CODE = 0;
    /**
     * Last profile from the server. It is null until the first getData succeeds, and saveEditInfo
     * does nothing while it is null.
     */
    private EditUserInfo.UInfoDTO userInfo = null;
    private BottomSheetBehavior dateBehavior;
    /**
     * One sheet and one wheel serve all four pick-lists; showSelect refills the wheel and sets
     * selecting each time it opens.
     */
    private BottomSheetBehavior selectBehavior;
    /** The field the select sheet is choosing: height, weight, job or education. */
    private String selecting;
    /**
     * Album image URLs shown in the grid, emptied and refilled by showInfo on each load.
     */
    private final List<String> album = new ArrayList<>();
    private AvaterAdapter albumAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Either key reloads the whole profile; saveEditInfo posts the first one after each
        // successful save.
        MimiLiveDataBus.get().with("user_info_update", String.class).observe(this, s -> getData());
        MimiLiveDataBus.get().with("gallery_update", String.class).observe(this, s -> getData());

        albumAdapter = new AvaterAdapter(album);
        binding.listView.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.listView.setAdapter(albumAdapter);
        // Sex is chosen once, when the profile is completed.
        binding.switchSex.setEnabled(false);

        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgAvter.setOnClickListener(v -> pickAvatar());
        binding.rlNick.setOnClickListener(v -> startActivity(new Intent(mContext, NickSetActivity.class)));
        binding.rlWechat.setOnClickListener(v -> startActivity(new Intent(mContext, WechatSetActivity.class)));
        binding.rlPersonalityLabel.setOnClickListener(v -> startActivity(new Intent(mContext, PersonalityLabelActivity.class)));
        binding.rlPersonalityLabelList.setOnClickListener(v -> startActivity(new Intent(mContext, LabelListActivity.class)));
        binding.rlGallery.setOnClickListener(v -> PhotoGalleryActivity.actionStart(mContext));

        dateBehavior = PerfectInfoHistoryActivity.maskedSheet(findViewById(R.id.layout_date_select), binding.mask);
        selectBehavior = PerfectInfoHistoryActivity.maskedSheet(findViewById(R.id.layout_select), binding.mask);
        // A tap on the shared mask hides both sheets, whichever of them is open.
        binding.mask.setOnClickListener(v -> {
            dateBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            selectBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        binding.rlBirth.setOnClickListener(v -> showDate());
        binding.layoutDateSelect.dateCancel.setOnClickListener(v -> dateBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        binding.layoutDateSelect.dateEnter.setOnClickListener(v -> {
            dateBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Month and day are padded to two digits and the year is used as listed. Picking 1995,
            // 3 and 7 saves "1995-03-07", the same form showDate splits on "-".
            String year = picked(binding.layoutDateSelect.wheelDateYear.getData(), binding.layoutDateSelect.wheelDateYear.getCurrentItemPosition());
            String month = pad(picked(binding.layoutDateSelect.wheelDateMonth.getData(), binding.layoutDateSelect.wheelDateMonth.getCurrentItemPosition()));
            String day = pad(picked(binding.layoutDateSelect.wheelDateDay.getData(), binding.layoutDateSelect.wheelDateDay.getCurrentItemPosition()));
            saveEditInfo("birthday", year + "-" + month + "-" + day);
        });

        // The field name passed here is the key saveEditInfo replaces in the profile map, and the
        // TextView supplies the value to preselect.
        binding.rlHeight.setOnClickListener(v -> showSelect("height", PerfectInfoHistoryActivity.range(140, 210, "cm"), binding.height));
        binding.rlWeight.setOnClickListener(v -> showSelect("weight", PerfectInfoHistoryActivity.range(35, 120, "kg"), binding.weight));
        binding.rlJob.setOnClickListener(v -> showSelect("job", PerfectInfoHistoryActivity.JOBS, binding.job));
        binding.rlStudy.setOnClickListener(v -> showSelect("education", PerfectInfoHistoryActivity.STUDIES, binding.study));
        binding.layoutSelect.dateCancel.setOnClickListener(v -> selectBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        // Saves the wheel's current item under the key that showSelect stored in selecting.
        binding.layoutSelect.dateEnter.setOnClickListener(v -> {
            selectBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            saveEditInfo(selecting, picked(binding.layoutSelect.wheelPick.getData(), binding.layoutSelect.wheelPick.getCurrentItemPosition()));
        });
    }

    /**
     * Casts an item from the wheel's raw list, so every item there must be a String.
     */
    private static String picked(List data, int position) {
        return (String) data.get(position);
    }

    /**
     * Pads one-character values with a leading zero: "3" becomes "03", and "12" stays as it is.
     */
    private static String pad(String value) {
        return value.length() < 2 ? "0" + value : value;
    }

    /**
     * Preselects the wheels from a saved birthday of the form year-month-day, then opens the
     * sheet. A year that is not in the wheel gives index -1, which Math.max turns into the first
     * year. Month and day become positions by subtracting one, so "03" selects position 2. This
     * holds only if those wheels list 1, 2, 3 and onward in order, and a part that is not a number
     * makes parseInt throw. Without a saved birthday the wheels keep their last positions.
     */
    private void showDate() {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getBirthday())) {
            String[] split = userInfo.getBirthday().split("-");
            if (split.length == 3) {
                binding.layoutDateSelect.wheelDateYear.setSelectedItemPosition(Math.max(0, binding.layoutDateSelect.wheelDateYear.getData().indexOf(split[0])));
                binding.layoutDateSelect.wheelDateMonth.setSelectedItemPosition(Integer.parseInt(split[1]) - 1);
                binding.layoutDateSelect.wheelDateDay.setSelectedItemPosition(Integer.parseInt(split[2]) - 1);
            }
        }
        dateBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Remembers which field is being chosen, loads the items into the shared wheel and selects the
     * item equal to the field's shown text. An empty or unmatched text gives -1, so the first item
     * is selected.
     */
    private void showSelect(String field, List<String> items, TextView current) {
        selecting = field;
        binding.layoutSelect.wheelPick.setData(items);
        binding.layoutSelect.wheelPick.setSelectedItemPosition(Math.max(0, items.indexOf(current.getText().toString())));
        selectBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Opens the picker for one image, with the camera offered and a square crop. The result comes
     * back to onActivityResult under REQUEST_LIST_CODE.
     */
    private void pickAvatar() {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .btnText("确定")
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#1b1b27"))
                .backResId(R.drawable.icon_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#1b1b27"))
                .needCrop(true)
                .cropSize(1, 1, 200, 200)
                .needCamera(true)
                .build();
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            // The picker returns paths under "result"; with single selection only the first one is
            // used.
            List<String> paths = data.getStringArrayListExtra("result");
            if (paths != null && !paths.isEmpty()) {
                uploadAvatar(paths.get(0));
            }
        }
    }

    /**
     * Uploads the chosen file as the multipart part "fileData", then saves the returned URL as the
     * avatar field. The loading view is dismissed before saveEditInfo shows it again for the save.
     * The new avatar appears only after that save and the reload it triggers.
     */
    private void uploadAvatar(String path) {
        showLoading();
        File file = new File(path);
        MultipartBody.Part body = MultipartBody.Part.createFormData("fileData", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        RetrofitManager.getInstance()
                .addImage(ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam()), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    saveEditInfo("avatar", bean.getUrl());
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // When the asset cannot be read, getFromAssets returns null, Gson turns that into a null
        // bean, and the date wheels stay empty.
        DateBean dateBean = new Gson().fromJson(FileUtil.getFromAssets(this, "date.json"), DateBean.class);
        if (dateBean != null) {
            binding.layoutDateSelect.wheelDateYear.setData(dateBean.year);
            binding.layoutDateSelect.wheelDateMonth.setData(dateBean.month);
            binding.layoutDateSelect.wheelDateDay.setData(dateBean.day);
        }
        getData();
    }

    /**
     * Fetches the profile. On failure userInfo keeps its previous value, which is null before any
     * successful load, so edits are ignored until a load succeeds.
     */
    private void getData() {
        showLoading();
        RetrofitManager.getInstance()
                .getEditInfo(ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editUserInfo -> {
                    dismissLoading();
                    userInfo = editUserInfo.getUInfo();
                    showInfo();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    private void showInfo() {
        // The same avatar URL feeds both the round picture and the backdrop.
        ImageLoader.loadImageRound(userInfo.getAvatar(), binding.imgAvter, 1000);
        ImageLoader.loadImage(userInfo.getAvatar(), binding.bgAvter);
        binding.name.setText(userInfo.getNick());
        // Sex 1 is female, as the user lists show it.
        binding.sex.setText("1".equals(userInfo.getSex()) ? "女" : "男");
        binding.switchSex.setChecked("1".equals(userInfo.getSex()));
        binding.birth.setText(userInfo.getBirthday());
        binding.height.setText(userInfo.getHeight());
        binding.weight.setText(userInfo.getWeight());
        binding.job.setText(userInfo.getJob());
        binding.study.setText(userInfo.getEducation());
        binding.desc.setText(userInfo.getTextIntro());
        binding.wechatNo.setText(userInfo.getWechatNo());
        // The list is cleared first, so a reload replaces the grid, and a missing album empties
        // it.
        album.clear();
        if (userInfo.getAlbum() != null) {
            album.addAll(userInfo.getAlbum());
        }
        albumAdapter.notifyDataSetChanged();
    }

    /** The whole profile as submitInfo takes it, for an editor to replace its own fields. */
    static Map<String, String> profileParams(EditUserInfo.UInfoDTO userInfo) {
        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("nick", userInfo.getNick());
        map.put("avatar", userInfo.getAvatar());
        map.put("sex", userInfo.getSex());
        map.put("birthday", userInfo.getBirthday());
        // The album goes as a JSON array string; a null album becomes the text "null".
        map.put("album", new Gson().toJson(userInfo.getAlbum()));
        map.put("job", userInfo.getJob());
        map.put("city", userInfo.getCity());
        map.put("wechatNo", userInfo.getWechatNo());
        map.put("audioIntro", userInfo.getAudioIntro());
        map.put("textIntro", userInfo.getTextIntro());
        map.put("videoAuthen", userInfo.getVideoAuthen());
        map.put("weight", userInfo.getWeight());
        map.put("height", userInfo.getHeight());
        map.put("education", userInfo.getEducation());
        return map;
    }

    /**
     * Resends the whole profile with one field replaced, as every profile editor does, then shows
     * it again from the server.
     */
    private void saveEditInfo(String field, String value) {
        // Without a loaded profile there is nothing to resend, so the edit is dropped without
        // notice.
        if (userInfo == null) return;
        showLoading();
        Map<String, String> map = profileParams(userInfo);
        // The edited key overwrites the value profileParams copied. For example, "birthday" with
        // "1995-03-07" sends every other field unchanged.
        map.put(field, value);
        RetrofitManager.getInstance()
                .submitInfo(ParamUtil.getCommonEncryptMap(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dismissLoading();
                    // Triggers the observer set up in initView, which reloads the profile and
                    // shows the saved values.
                    MimiLiveDataBus.get().with("user_info_update").postValue("user_info_update");
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }
}
