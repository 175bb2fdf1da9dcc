// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.VideoOptions.
package com.google.android.gms.ads;

/** Options of video ads; the stand-in's ads have no video, so none are kept. */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
