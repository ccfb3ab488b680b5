/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): the audio/video call settings. No media engine runs here; the values are only kept.
 */
package com.hyphenate.chat;

public class EMCallOptions {

    private int minVideoKbps;
    private int maxVideoKbps;
    private int maxVideoFrameRate;
    private int audioSampleRate;
    private int videoWidth;
    private int videoHeight;
    private boolean fixedVideoResolution;
    private boolean sendPushIfOffline;
    private boolean clarityFirst;
    private boolean externalAudio;
    private int externalAudioSampleRate;
    private int externalAudioChannels;

    public void setMinVideoKbps(int kbps) {
        minVideoKbps = kbps;
    }

    public void setMaxVideoKbps(int kbps) {
        maxVideoKbps = kbps;
    }

    public void setMaxVideoFrameRate(int frameRate) {
        maxVideoFrameRate = frameRate;
    }

    public void setAudioSampleRate(int sampleRate) {
        audioSampleRate = sampleRate;
    }

    public void setVideoResolution(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void enableFixedVideoResolution(boolean enable) {
        fixedVideoResolution = enable;
    }

    public void setIsSendPushIfOffline(boolean send) {
        sendPushIfOffline = send;
    }

    public void setClarityFirst(boolean clarityFirst) {
        this.clarityFirst = clarityFirst;
    }

    public void setExternalAudioParam(boolean enable, int sampleRate, int channels) {
        externalAudio = enable;
        externalAudioSampleRate = sampleRate;
        externalAudioChannels = channels;
    }
}
