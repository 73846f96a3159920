/*
 * Opens the image whose file path arrives in the "image_uri" extra and lets the user rotate it a
 * quarter turn at a time. On confirm, it writes the image as a JPEG into the app cache, posts that
 * path on MimiLiveDataBus, and finishes. An image that cannot be decoded closes the screen with a
 * toast. Backing out posts nothing.
 */
package com.hyphenate.easeim.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.section.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 图片编辑：旋转后保存为新文件，路径通过 "photo_edit_result" 发回
 */
public class MyPicEditActivity extends BaseActivity {
    /**
     * The current rotation of the image; each turn replaces it, and save compresses whatever it
     * holds.
     */
    private Bitmap bitmap;
    private ImageView image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pic_edit);
        image = findViewById(R.id.image);
        Uri uri = getIntent().getParcelableExtra("image_uri");
        if (uri != null) {
            // Only the Uri's path is decoded, so the extra must point at a local file.
            bitmap = BitmapFactory.decodeFile(uri.getPath());
        }
        if (bitmap == null) {
            showToast("图片无法打开");
            finish();
            return;
        }
        image.setImageBitmap(bitmap);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.rotate).setOnClickListener(v -> {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Each tap turns the current bitmap a further 90 degrees and swaps its width and
            // height, so four taps bring it back to the start.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            image.setImageBitmap(bitmap);
        });
        findViewById(R.id.ensure).setOnClickListener(v -> save());
    }

    private void save() {
        // A random name keeps repeated edits from overwriting one another's files.
        File file = new File(getCacheDir(), UUID.randomUUID() + "_edit.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showToast("保存失败");
            return;
        }
        // Posted only after the stream has closed, so the file is complete when listeners read the
        // path.
        MimiLiveDataBus.get().with("photo_edit_result").postValue(file.getAbsolutePath());
        finish();
    }
}
