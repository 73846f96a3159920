package com.otaliastudios.cameraview;

import java.io.File;

/** Test code: hands a video file to a CameraView's listeners as a finished recording, where no camera records one. */
public final class RecordedVideo {

    private RecordedVideo() {
    }

    public static void deliver(CameraView camera, File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = file;
        camera.mCameraCallbacks.dispatchOnVideoTaken(stub);
    }
}
