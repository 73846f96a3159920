package com.hyphenate.easeim.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

/**
 * 录音：录成 AMR 文件，供上传与回放
 */
public class MimiVoiceRecorder {
    private MediaRecorder recorder;
    private File file;
    private boolean recording;

    /**
     * The screens pass a handler; no message is sent to it.
     */
    public MimiVoiceRecorder(Handler handler) {
    }

    /**
     * Starts a new recording into the app's cache folder, dropping one still running.
     */
    public String startRecording(Context context) throws IOException {
        discardRecording();
        file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(64);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        recording = true;
        return file.getAbsolutePath();
    }

    /** Stops and deletes the current recording. */
    public void discardRecording() {
        release();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /** Stops the recording and keeps the file. Returns its length in bytes. */
    public long stopRecoding() {
        release();
        return file == null ? 0 : file.length();
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    private void release() {
        if (recorder == null) return;
        try {
            if (recording) recorder.stop();
        } catch (RuntimeException e) {
            // A recording stopped at once holds no data; the file is left empty.
        }
        recorder.release();
        recorder = null;
        recording = false;
    }
}
