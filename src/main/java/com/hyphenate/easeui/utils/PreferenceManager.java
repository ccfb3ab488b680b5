/*
 * Reads and writes the chat module's call settings in one private shared-preferences file through
 * a single process-wide instance. init must run before getInstance, which otherwise returns null,
 * and later init calls keep the first instance. Setters write with apply. Getters fall back to -1,
 * an empty string or false for keys that were never written.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat module's call settings in shared preferences. A number not set reads -1, a camera
 * resolution not set reads "".
 */
public class PreferenceManager {

    /**
     * Private to the app; every key below lives in this one file.
     */
    private static final String PREFS_NAME = "ease_call_settings";
    private static final String KEY_RECORD_ON_SERVER = "call_record_on_server";
    private static final String KEY_MERGE_STREAM = "call_merge_stream";
    private static final String KEY_MIN_VIDEO_KBPS = "call_min_video_kbps";
    private static final String KEY_MAX_VIDEO_KBPS = "call_max_video_kbps";
    private static final String KEY_MAX_FRAME_RATE = "call_max_frame_rate";
    private static final String KEY_AUDIO_SAMPLE_RATE = "call_audio_sample_rate";
    private static final String KEY_BACK_CAMERA_RESOLUTION = "call_back_camera_resolution";
    private static final String KEY_FRONT_CAMERA_RESOLUTION = "call_front_camera_resolution";
    private static final String KEY_FIXED_VIDEO_RESOLUTION = "call_fixed_video_resolution";
    private static final String KEY_PUSH_CALL = "call_push";
    private static final String KEY_EXTERNAL_AUDIO_INPUT = "call_external_audio_input";

    /**
     * Set once by init and read without a lock in getInstance.
     */
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // Using the application context keeps the instance from holding on to an activity.
            instance = new PreferenceManager(context.getApplicationContext());
        }
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    public void setRecordOnServer(boolean record) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read that follows sees the new value.
        preferences.edit().putBoolean(KEY_RECORD_ON_SERVER, record).apply();
    }

    public void setMergeStream(boolean merge) {
        preferences.edit().putBoolean(KEY_MERGE_STREAM, merge).apply();
    }

    public int getCallMinVideoKbps() {
        // -1 means no value is stored, so a caller can tell an unset value from a real bitrate.
        return preferences.getInt(KEY_MIN_VIDEO_KBPS, -1);
    }

    public int getCallMaxVideoKbps() {
        return preferences.getInt(KEY_MAX_VIDEO_KBPS, -1);
    }

    public int getCallMaxFrameRate() {
        return preferences.getInt(KEY_MAX_FRAME_RATE, -1);
    }

    public int getCallAudioSampleRate() {
        return preferences.getInt(KEY_AUDIO_SAMPLE_RATE, -1);
    }

    public String getCallBackCameraResolution() {
        // An empty string likewise means no resolution is stored.
        return preferences.getString(KEY_BACK_CAMERA_RESOLUTION, "");
    }

    public String getCallFrontCameraResolution() {
        return preferences.getString(KEY_FRONT_CAMERA_RESOLUTION, "");
    }

    public boolean isCallFixedVideoResolution() {
        // Flags that were never written read false.
        return preferences.getBoolean(KEY_FIXED_VIDEO_RESOLUTION, false);
    }

    public boolean isPushCall() {
        return preferences.getBoolean(KEY_PUSH_CALL, false);
    }

    public boolean isExternalAudioInputResolution() {
        return preferences.getBoolean(KEY_EXTERNAL_AUDIO_INPUT, false);
    }
}
