/*
 * Probes the microphone by opening an 8 kHz mono 16-bit AudioRecord, starting it and checking that
 * it is really recording. Any recorder that was created is stopped and released in finally, and
 * errors from stop are ignored.
 */
package com.valdario.firewall.utils.dahua.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 对讲前检查麦克风是否可用（权限被拒或被占用时无法开始录音）
 */
public class MicHelper {

    public static boolean isVoicePermission() {
        AudioRecord record = null;
        try {
            int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 1024));
            record.startRecording();
            return record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        } catch (Exception e) {
            return false;
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (Exception ignored) {
                }
                record.release();
            }
        }
    }
}
