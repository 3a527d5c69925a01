// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): records a voice clip with Android's
// MediaRecorder into the app's cache folder, up to maxDuration seconds.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

public class AudioRecorder {
    private final Context context;
    private final RecordType type;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType type, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void startRecord() {
        if (recorder != null) return;
        if (callback != null) callback.onRecordReady();
        File dir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        file = new File(dir, "audio_" + System.currentTimeMillis() + type.getFileSuffix());
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(type == RecordType.AAC ? MediaRecorder.OutputFormat.AAC_ADTS : MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(type == RecordType.AAC ? MediaRecorder.AudioEncoder.AAC : MediaRecorder.AudioEncoder.AMR_NB);
            r.setMaxDuration(maxDuration * 1000);
            r.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && callback != null) {
                    callback.onRecordReachedMaxTime(maxDuration);
                }
            });
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
            recorder = r;
            startedAt = SystemClock.elapsedRealtime();
            if (callback != null) callback.onRecordStart(file, type);
        } catch (Exception e) {
            r.release();
            if (callback != null) callback.onRecordFail();
        }
    }

    /** Stops the recording: a cancelled one is dropped, a finished one is reported with its length (ms). */
    public void completeRecord(boolean cancel) {
        MediaRecorder r = recorder;
        if (r == null) return;
        recorder = null;
        long length = SystemClock.elapsedRealtime() - startedAt;
        try {
            r.stop();
        } catch (RuntimeException ignored) {
            cancel = true;
        } finally {
            r.release();
        }
        if (cancel) {
            file.delete();
            if (callback != null) callback.onRecordCancel();
        } else if (callback != null) {
            callback.onRecordSuccess(file, length, type);
        }
    }

    public void destroyAudioRecorder() {
        completeRecord(true);
    }
}
