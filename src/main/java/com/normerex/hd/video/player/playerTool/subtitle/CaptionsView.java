package com.normerex.hd.video.player.playerTool.subtitle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The subtitle line over the video; VideoPlayer colours and sizes it from its attributes. */
public class CaptionsView extends AppCompatTextView {

    public CaptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
