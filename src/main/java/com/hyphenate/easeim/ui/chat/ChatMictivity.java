/*
 * Opens one chat, single or group, and handles what the chat fragment does not do itself: the
 * title, permission prompts and media pickers. The fragment created here for the conversation
 * passes picture and video requests back through pickPicture and pickVideo. onActivityResult turns
 * the chosen file into a message through the fragment's chat layout. The title shows the passed
 * name, else the id; for a single chat opened without a name, it is replaced by the nickname
 * fetched from the IM user service.
 */
package com.hyphenate.easeim.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityChatMictivityBinding;
import com.hyphenate.easeim.ui.notice.GroupInfoActivity;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.util.EMFileHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/**
 * 聊天：单聊（对方 uid）或群聊（环信群 id），标题栏下是聊天页；群聊右上角进入群信息
 */
public class ChatMictivity extends BaseMiActivity<ActivityChatMictivityBinding> {
    /**
     * Package-visible keys shared with the arguments of ChatMiFragment, so both read the same
     * names.
     */
    static final String EXTRA_CONVERSATION_ID = "conversationId";
    static final String EXTRA_CHAT_TYPE = "chatType";
    static final String EXTRA_NAME = "name";
    /**
     * Request codes that onActivityResult uses to tell the picture picker from the video picker.
     */
    private static final int REQUEST_PICTURE = 1, REQUEST_VIDEO = 2;

    private String conversationId;
    private String name;
    private int chatType;
    private ChatMiFragment fragment;

    /** Type 1 opens the single chat with this user id, type 2 the group chat with this IM group id. */
    public static void actionStart(Context context, String id, int chatType) {
        actionStart(context, id, null, chatType);
    }

    /** As above, with the name the title shows. */
    public static void actionStart(Context context, String id, String name, int chatType) {
        Intent intent = new Intent(context, ChatMictivity.class);
        intent.putExtra(EXTRA_CONVERSATION_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        // Starting an activity from a context that is not an activity needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID);
        name = intent.getStringExtra(EXTRA_NAME);
        // Defaults to single chat when the extra is absent.
        chatType = intent.getIntExtra(EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.titleBarMessage.setLeftImageResource(R.drawable.icon_back);
        binding.titleBarMessage.setLeftLayoutClickListener(v -> onBackPressed());
        binding.titleBarMessage.setTitle(TextUtils.isEmpty(name) ? conversationId : name);
        // Groups get a more button that leads to group info. Their title is never looked up, so
        // without a name it stays the group id.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            binding.titleBarMessage.setRightImageResource(R.drawable.icon_more);
            binding.titleBarMessage.setRightLayoutClickListener(v -> GroupInfoActivity.actionStart(mContext, conversationId));
        } else if (TextUtils.isEmpty(name)) {
            loadNickname();
        }
        // On recreation the fragment manager restores the fragment, so it is looked up rather than
        // added a second time. commitNow attaches it before initView returns.
        if (savedInstanceState == null) {
            fragment = ChatMiFragment.newInstance(conversationId, chatType);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commitNow();
        } else {
            fragment = (ChatMiFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        }
    }

    /** The title of a single chat opened by id alone: the user's published nickname. */
    private void loadNickname() {
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(new String[]{conversationId}, new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(Map<String, EMUserInfo> infos) {
                // Results are keyed by the requested id. A missing or blank nickname keeps the
                // current title.
                EMUserInfo info = infos.get(conversationId);
                if (info != null && !TextUtils.isEmpty(info.getNickname())) {
                    // The callback may arrive off the main thread, so the title is set through
                    // runOnUiThread.
                    runOnUiThread(() -> binding.titleBarMessage.setTitle(info.getNickname()));
                }
            }

            // Errors are ignored, and the title stays the id.
            @Override
            public void onError(int code, String error) {
            }
        });
    }

    void pickPicture() {
        // Camera permission is requested along with storage because the picker also offers taking
        // a photo.
        new RxPermissions(mContext).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(false)
                        .backResId(R.drawable.icon_back)
                        .title("图片")
                        .needCrop(false)
                        .needCamera(true)
                        .build();
                // Single selection without cropping; onActivityResult reads the chosen path from
                // the "result" list extra.
                ISNav.getInstance().toListActivity(mContext, config, REQUEST_PICTURE);
            } else {
                showToast("获取权限失败，请前往设置页打开获取相机相册权限");
            }
        });
    }

    void pickVideo() {
        new RxPermissions(mContext).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO);
            } else {
                showToast("获取权限失败，请前往设置页打开相册权限");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty data or a missing fragment end here, and nothing is sent.
        if (resultCode != RESULT_OK || data == null || fragment == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            List<String> paths = data.getStringArrayListExtra("result");
            if (paths != null && !paths.isEmpty()) {
                // Only the first path is used, which matches single selection.
                fragment.getChatLayout().sendImageMessage(paths.get(0));
            }
        } else if (requestCode == REQUEST_VIDEO && data.getData() != null) {
            sendVideo(data.getData());
        }
    }

    /** Sends the picked video with its first frame as the cover and its length in seconds. */
    private void sendVideo(Uri uri) {
        String path = EMFileHelper.getInstance().uriToString(uri);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mContext, uri);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds and is truncated to seconds, so "65432"
            // becomes 65. Missing metadata gives 0.
            int duration = millis == null ? 0 : (int) (Long.parseLong(millis) / 1000);
            // A timestamped name in the cache directory keeps the covers of separate sends apart.
            File thumb = new File(getCacheDir(), "thumb_" + System.currentTimeMillis() + ".jpg");
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                try (FileOutputStream out = new FileOutputStream(thumb)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
            }
            fragment.getChatLayout().sendVideoMessage(path, thumb.getAbsolutePath(), duration);
        } catch (Exception e) {
            showToast("无法读取该视频");
        } finally {
            try {
                // Releasing in finally frees the retriever on every path; a failing release is
                // ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
