/*
 * Implements VideoCallback with an empty body for each method, so it can be passed wherever a
 * VideoCallback is required and only the events of interest need overriding in a subclass.
 */
package com.normerex.hd.video.player.playerTool.utility;

import com.normerex.hd.video.player.playerTool.VideoCallback;
import com.normerex.hd.video.player.playerTool.VideoPlayer;

public class EmptyCallback implements VideoCallback{
    @Override public void onPreparing(VideoPlayer player) { }
    @Override public void onToggleControls(VideoPlayer player, boolean isShowing) { }

    @Override
    public void onStarted(VideoPlayer player) {

    }

    @Override
    public void onPaused(VideoPlayer player) {

    }

    /**
     * Unlike the other callbacks, this one gets only the buffered percent and no player.
     */
    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onPlayNextClick(VideoPlayer player) {

    }

    @Override
    public void onPlayPrevClick(VideoPlayer player) {

    }

    /**
     * The boolean result on these button callbacks is ignored here, as are all arguments.
     */
    @Override
    public void onVFloatBtnClick(VideoPlayer player, boolean result) {

    }

    @Override
    public void onAudioOnlyBtnClick(VideoPlayer player, boolean result) {

    }

    @Override
    public void onPauseBtnClick(VideoPlayer player, boolean result) {

    }

    @Override
    public void onRotLockBtnClick(VideoPlayer player, boolean result) {

    }

    @Override
    public void onZoom(VideoPlayer player, boolean result) {

    }

    @Override
    public void onPrepared(VideoPlayer player) {

    }

    @Override
    public void videoSize(VideoPlayer player, float videoWidth, float videoHeight, float viewWidth, float viewHeight, float aspectRatio) {

    }

    /**
     * Errors reported here are dropped without trace; override this method to observe playback
     * failures.
     */
    @Override public void onError(VideoPlayer player, Exception e) { }

    @Override
    public void onCompletion(VideoPlayer player) {

    }
}
