/*
 * Hosts a map view on a screen that a fragment starts for a result, and forwards the activity's
 * lifecycle events to that map view.
 */
package com.hyphenate.easeim.ui.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityMapSiteBinding;

public class MapSiteActivity extends BaseMiActivity<ActivityMapSiteBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
        // The map view is created with the saved state, which onSaveInstanceState below stores
        // into the same bundle.
        binding.map.onCreate(savedInstanceState);
    }
    public static void actionStartForResult(Fragment fragment, int requestCode){
        fragment.startActivityForResult(new Intent(fragment.getContext(), MapSiteActivity.class),requestCode);
    }
    @Override
    protected void initData() {
        super.initData();
    }
    /**
     * Each lifecycle override passes its event on to the map view after the activity's own
     * handling, keeping the view in step with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }
}
