// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.VideoOptions.
package com.google.android.gms.ads;

public final class VideoOptions {

    /** Whether video ads start muted; the stand-in's ads have no video. */
    private final boolean startMuted;

    VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
