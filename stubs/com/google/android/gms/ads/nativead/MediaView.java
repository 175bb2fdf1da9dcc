// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.nativead.MediaView.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a native ad's main image or video goes in; the stand-in's ads have none. */
public final class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
