/*
 * The second profile step. It loads the user's current height, weight, job and education from the
 * server, lets each be changed through one shared wheel picker in a bottom sheet, then submits
 * them with the rest of the loaded profile and moves on to PerfectInfoMoreActivity. The selecting
 * field ties the picker to the row that opened it, so confirming writes the picked value back
 * there. Saving needs the loaded profile, so until initData's request succeeds the next button
 * does nothing. Skip moves on without saving.
 */
package com.hyphenate.easeim.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.EditUserInfo;
import com.hyphenate.easeim.databinding.ActivityPerfectInfoHistoryBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 完善资料第二步：身高、体重、职业、学历
 */
public class PerfectInfoHistoryActivity extends BaseMiActivity<ActivityPerfectInfoHistoryBinding> {
    /**
     * Choices for the job and education rows; a row whose text is not in the list opens the picker
     * at the first entry.
     */
    static final List<String> JOBS = Arrays.asList("学生", "IT/互联网", "金融", "教育", "医疗", "设计", "销售", "公务员", "自由职业", "其他");
    static final List<String> STUDIES = Arrays.asList("高中及以下", "大专", "本科", "硕士", "博士");

    /**
     * Null until the profile request succeeds, and saveEditInfo returns early while it is.
     */
    private EditUserInfo.UInfoDTO userInfo = null;
    private BottomSheetBehavior selectBehavior;
    /** The row whose value the select sheet is choosing. */
    private TextView selecting;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        selectBehavior = maskedSheet(findViewById(R.id.layout_select), binding.mask);
        binding.imgBack.setOnClickListener(view -> finish());
        // Skip opens the next step without saving anything chosen on this screen.
        binding.skip.setOnClickListener(view -> startActivity(new Intent(mContext, PerfectInfoMoreActivity.class)));
        binding.imgNext.setOnClickListener(view -> saveEditInfo());
        // Heights run from 140 to 210 cm inclusive (71 entries) and weights from 35 to 120 kg (86
        // entries).
        binding.height.setOnClickListener(view -> showSelect(binding.height, range(140, 210, "cm")));
        binding.weight.setOnClickListener(view -> showSelect(binding.weight, range(35, 120, "kg")));
        binding.job.setOnClickListener(view -> showSelect(binding.job, JOBS));
        binding.study.setOnClickListener(view -> showSelect(binding.study, STUDIES));
        binding.mask.setOnClickListener(view -> selectBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        binding.layoutSelect.dateCancel.setOnClickListener(view -> selectBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        binding.layoutSelect.dateEnter.setOnClickListener(view -> {
            selectBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // The picker's list comes back untyped and is cast to String, since showSelect fills
            // it only with strings.
            List data = binding.layoutSelect.wheelPick.getData();
            // Writes the value at the wheel's current position, so position 5 of the height list
            // writes 145cm.
            selecting.setText((String) data.get(binding.layoutSelect.wheelPick.getCurrentItemPosition()));
        });
    }

    /** A bottom sheet that shows the mask while it is open. */
    static BottomSheetBehavior maskedSheet(View sheet, View mask) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The mask is hidden only at HIDDEN and shown only at EXPANDED; intermediate
                // states such as dragging leave it as it is.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mask.setVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mask.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        return behavior;
    }

    /**
     * Inclusive at both ends with the unit attached, so range(140, 142, "cm") gives 140cm, 141cm
     * and 142cm; if from is greater than to, the list is empty.
     */
    static List<String> range(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    private void showSelect(TextView row, List<String> items) {
        selecting = row;
        binding.layoutSelect.wheelPick.setData(items);
        // Requires an exact text match: "170cm" opens the height wheel at index 30, while "170"
        // without the unit is not found and falls back to index 0.
        int index = items.indexOf(row.getText().toString());
        binding.layoutSelect.wheelPick.setSelectedItemPosition(Math.max(index, 0));
        selectBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        Map<String, String> parms = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance()
                .getEditInfo(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editUserInfo -> {
                    // Storing the profile is what lets saveEditInfo proceed.
                    userInfo = editUserInfo.getUInfo();
                    binding.height.setText(userInfo.getHeight());
                    binding.weight.setText(userInfo.getWeight());
                    binding.job.setText(userInfo.getJob());
                    binding.study.setText(userInfo.getEducation());
                    dismissLoading();
                }, throwable -> {
                    // The loading indicator is dismissed on both paths; on failure userInfo stays
                    // null, so saving stays off.
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    private void saveEditInfo() {
        if (userInfo == null) return;
        showLoading();
        // Starts from the parameters UserInfoActivity.profileParams builds from the loaded
        // profile; the four values on screen then overwrite their keys.
        Map<String, String> paramMap = UserInfoActivity.profileParams(userInfo);
        // Row texts are sent as shown, units included, so a picked height goes out as "170cm".
        paramMap.put("job", binding.job.getText().toString());
        paramMap.put("weight", binding.weight.getText().toString());
        paramMap.put("height", binding.height.getText().toString());
        paramMap.put("education", binding.study.getText().toString());
        Map<String, String> parms = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance()
                .submitInfo(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dismissLoading();
                    // Moves on only after the server accepts, and this screen stays open
                    // underneath.
                    startActivity(new Intent(mContext, PerfectInfoMoreActivity.class));
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }
}
