// Stand-in for the AppLovin MAX SDK class com.applovin.mediation.nativeAds.MaxNativeAdView.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain frame holding the app's native ad layout (from a binder), or just the word "Ad". */
public final class MaxNativeAdView extends FrameLayout {

    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /** The view a loader makes when the app passes none. */
    MaxNativeAdView(Context context) {
        super(context);
        binder = null;
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Fills the bound text views with the placeholder ad's words. */
    void render() {
        if (binder != null) {
            setText(binder.titleTextViewId, "Ad");
            setText(binder.bodyTextViewId, "Sponsored");
            setText(binder.callToActionButtonId, "Open");
        }
    }

    private void setText(int id, String text) {
        View view = id == 0 ? null : findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
