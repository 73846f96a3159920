package com.hyphenate.util;

import com.hyphenate.chat.EMClient;

import java.io.File;

/**
 * Stand-in for the IM SDK's PathUtil: the folders for images, voice and video, under the files
 * folder of the app {@link EMClient} was initialised with; each is made when asked for.
 */
public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        return folder("image");
    }

    public File getVoicePath() {
        return folder("voice");
    }

    public File getVideoPath() {
        return folder("video");
    }

    private File folder(String name) {
        File dir = new File(EMClient.getInstance().getContext().getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
