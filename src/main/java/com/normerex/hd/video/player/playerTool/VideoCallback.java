package com.normerex.hd.video.player.playerTool;

/**
 * Events that VideoPlayer reports to its owner (see setCallback). EmptyCallback implements them
 * all with empty bodies.
 */
public interface VideoCallback {
    void onPreparing(VideoPlayer player);

    void onPrepared(VideoPlayer player);

    void onStarted(VideoPlayer player);

    void onPaused(VideoPlayer player);

    void onCompletion(VideoPlayer player);

    void onError(VideoPlayer player, Exception e);

    void onBuffering(int percent);

    /** Displayed video width and height, the player's width and height, and the video aspect ratio. */
    void videoSize(VideoPlayer player, float videoWidth, float videoHeight, float viewWidth, float viewHeight, float aspectRatio);

    void onToggleControls(VideoPlayer player, boolean isShowing);

    void onPlayPrevClick(VideoPlayer player);

    void onPlayNextClick(VideoPlayer player);

    void onPauseBtnClick(VideoPlayer player, boolean isPaused);

    void onVFloatBtnClick(VideoPlayer player, boolean isFloating);

    void onAudioOnlyBtnClick(VideoPlayer player, boolean isAudioOnly);

    void onRotLockBtnClick(VideoPlayer player, boolean isLocked);

    void onZoom(VideoPlayer player, boolean isZooming);
}
