/*
 * Plays one video: a MediaPlayer renders onto a Surface made from the TextureView, and controls, a
 * seek bar, pinch zoom and swipe gestures sit on top. The constructor reads the styled attributes,
 * inflates the layers and wires the listeners. setSource leads to prepare and prepareAsync, then
 * to onPrepared, which sets mIsPrepared, starts the counters and autoplays, and most playback
 * methods do nothing before that point. The surface and the source can arrive in either order, and
 * whichever comes second attaches the surface. Zoom and pan state (saveScale, origWidth, right,
 * bottom, matrix) is kept in step by fitVideo and onScale and shared through public fields with
 * the gesture helpers.
 */
package com.normerex.hd.video.player.playerTool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.playerTool.subtitle.CaptionsView;
import com.normerex.hd.video.player.playerTool.utility.EmptyCallback;
import com.normerex.hd.video.player.playerTool.utility.Util;

import video.player.gesture.HideFrameListener;
import video.player.gesture.ProgressUpdater;
import video.player.gesture.TouchGestureHandler;

/**
 * The player view: a TextureView fed by a MediaPlayer, with a toolbar, seek controls, side
 * buttons and a gesture overlay. TouchGestureHandler handles swipes and pans, ProgressUpdater the
 * labels, HideFrameListener the hide animation; events go to mCallback.
 */
public class VideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ScaleGestureDetector.OnScaleGestureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Upper zoom limit; onScale keeps saveScale between 1 and this value.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Set to null by release; every public method that touches it checks for null first.
     */
    public MediaPlayer mPlayer;
    public TextureView mTextureView;
    /**
     * Wraps the texture's SurfaceTexture; it is null until the texture is available and again
     * after it is destroyed.
     */
    public Surface mSurface;
    public View mControlsFrame, mToolbarFrame, actionLayout;
    public Toolbar mToolbar;
    public SeekBar mSeeker;
    public TextView mLabelPosition, mLabelDuration, mPositionTextView;
    public ProgressBar mProgressBar, mBottomProgressBar;
    public ImageView mImageView;
    public ImageButton mBtnPlayPause, mBtnPrevious, mBtnNext, mBtnFloat, mBtnAudioOnly;
    public ImageButton rotationUnlock, rotationUnlockPort;
    public LinearLayout mSideButtons;
    /**
     * Runs the counters, the delayed hide and the seek overlay runnable on the main thread;
     * release clears all of them at once.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts as EmptyCallback, so the events need no null check before setCallback is called.
     */
    public VideoCallback mCallback = new EmptyCallback();
    public Uri mSource;
    /**
     * Posted in onPrepared and removed by stop and reset.
     */
    public final Runnable mUpdateCounters = new ProgressUpdater(this, 0);
    /**
     * Posted by hideControlsLater after mHideControlsDuration; pause, hideControls and seek
     * dragging remove it.
     */
    public final Runnable mHideControlsRunnable = new ProgressUpdater(this, 2);

    // Layout attributes (styleable VideoPlayer).
    public boolean mAutoPlay, mBottomProgressBarVisibility, mControlsDisabled, mHideControlsOnPlay, mLoop;
    public boolean mShowToolbar, mShowTotalDuration, mSwipeEnabled;
    public int mHideControlsDuration, mSubViewTextColor;
    public float mSubViewTextSize;

    /**
     * mControlsShown starts true because the controls frame is visible when inflated; mNoPrev and
     * mNoNext remember the ends of the list across fromOurGallery calls until reset.
     */
    public boolean mIsPrepared, mWasPlaying, mControlsShown = true, mNoPrev, mNoNext;
    public boolean isRotationLocked, isLeftHandHold, isZooming, isSeekScroll;
    public int mVideoWidth, mVideoHeight, mInitialTextureWidth, mInitialTextureHeight;

    // Gesture state shared with TouchGestureHandler.
    public final Matrix matrix = new Matrix();
    public float[] matrixValues;
    public final PointF last = new PointF();
    public final PointF start = new PointF();
    public int mode, initialGesture, direction, nTimes, scaleWidth, scaleHeight;
    /**
     * saveScale 1 means unzoomed; right and bottom are the largest pan distances, origWidth *
     * (saveScale - 1), so origWidth 1000 at saveScale 2 allows a pan of up to 1000 px.
     */
    public float saveScale = 1f, origWidth, origHeight, right, bottom, zoomXoff, zoomYoff;
    public long then;
    public float initialX, initialY, decidedX, decidedY, diff;
    public float currentPosition, diffTime, finalTime;
    public AudioManager audioManager;
    public Window mWindow;
    public int maxVolume, startVolume, finalVolume;
    public float diffVolume;
    /**
     * Brightness swipes work in 16 steps; enableSwipeGestures maps the window level onto 1..16.
     */
    public int maxBrightness = 16, startBrightness, finalBrightness;
    public float diffBrightness;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        String title;
        // Read in a try block so the TypedArray is recycled even when a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VideoPlayer, 0, 0);
        try {
            String source = a.getString(R.styleable.VideoPlayer_mSource);
            // A missing mSource attribute leaves the player without a source until setSource.
            mSource = source == null ? null : Uri.parse(source);
            title = a.getString(R.styleable.VideoPlayer_mTitle);
            mAutoPlay = a.getBoolean(R.styleable.VideoPlayer_mAutoPlay, false);
            mBottomProgressBarVisibility = a.getBoolean(R.styleable.VideoPlayer_mBottomProgressBarVisibility, false);
            mControlsDisabled = a.getBoolean(R.styleable.VideoPlayer_mControlsDisabled, false);
            // Milliseconds the controls stay up after playback starts or they are shown.
            mHideControlsDuration = a.getInteger(R.styleable.VideoPlayer_mHideControlsDuration, 2000);
            mHideControlsOnPlay = a.getBoolean(R.styleable.VideoPlayer_mHideControlsOnPlay, true);
            mLoop = a.getBoolean(R.styleable.VideoPlayer_mLoop, false);
            mShowToolbar = a.getBoolean(R.styleable.VideoPlayer_mShowToolbar, true);
            mShowTotalDuration = a.getBoolean(R.styleable.VideoPlayer_mShowTotalDuration, false);
            mSwipeEnabled = a.getBoolean(R.styleable.VideoPlayer_mSwipeEnabled, false);
            mSubViewTextColor = a.getColor(R.styleable.VideoPlayer_mSubViewTextColor, ContextCompat.getColor(context, R.color.subtitle_color));
            mSubViewTextSize = a.getDimension(R.styleable.VideoPlayer_mSubViewTextSize, getResources().getDimension(R.dimen.subtitle_size));
        } finally {
            a.recycle();
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        LayoutInflater inflater = LayoutInflater.from(context);
        // FrameLayout draws later children on top: the video surface at the bottom, then
        // subtitles, the progress spinner, and the controls uppermost.
        inflater.inflate(R.layout.include_surface, this);
        inflater.inflate(R.layout.include_subtitle, this);
        inflater.inflate(R.layout.include_progress, this);
        inflater.inflate(R.layout.include_layout, this);

        mTextureView = findViewById(R.id.textureview);
        mTextureView.setSurfaceTextureListener(this);
        CaptionsView subView = findViewById(R.id.subs_box);
        subView.setTextColor(mSubViewTextColor);
        subView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSubViewTextSize);
        mProgressBar = findViewById(R.id.progressBar);
        mBottomProgressBar = findViewById(R.id.progressBarBottom);
        mToolbarFrame = findViewById(R.id.title_container);
        mToolbar = findViewById(R.id.toolbar);
        mControlsFrame = findViewById(R.id.seeek_controls);
        mSeeker = findViewById(R.id.seeker);
        mSeeker.setOnSeekBarChangeListener(this);
        mLabelPosition = findViewById(R.id.position);
        mLabelDuration = findViewById(R.id.duration);
        actionLayout = findViewById(R.id.action_layout);
        mImageView = findViewById(R.id.action_image);
        mPositionTextView = findViewById(R.id.position_textview);
        mSideButtons = findViewById(R.id.linear_layout);
        // button() makes this view the click handler; aspect_ratio gets no field because only its
        // click matters.
        mBtnPlayPause = button(R.id.play_pause);
        mBtnPrevious = button(R.id.play_prev);
        mBtnNext = button(R.id.play_next);
        mBtnFloat = button(R.id.video_float);
        mBtnAudioOnly = button(R.id.audio_eq1);
        button(R.id.aspect_ratio);
        rotationUnlock = button(R.id.screen_rotn);
        rotationUnlockPort = button(R.id.screen_lock1);

        if (title != null) {
            setTitle(title);
        }
        // A disabled control set hides the toolbar even when mShowToolbar is true.
        mToolbarFrame.setVisibility(mShowToolbar && !mControlsDisabled ? VISIBLE : GONE);
        if (mControlsDisabled) {
            // Cleared so isControlsShown and toggleControls treat the controls as hidden from the
            // start.
            mControlsShown = false;
            mControlsFrame.setVisibility(GONE);
        }
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, this);
        TouchGestureHandler gestures = new TouchGestureHandler(this);
        // The scale detector sees every event first, then TouchGestureHandler gets the same event
        // and its result decides whether the touch is consumed.
        setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            return gestures.onTouch(v, event);
        });

        // The one player for this view's life; after release no new one is made, so later
        // setSource calls do nothing.
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnVideoSizeChangedListener(this);
        // A source from the layout is prepared during construction, before any setCallback, so
        // that onPreparing and any early error go to EmptyCallback.
        if (mSource != null) {
            prepare();
        }
    }

    private ImageButton button(int id) {
        ImageButton button = findViewById(id);
        button.setOnClickListener(this);
        return button;
    }

    public void setCallback(VideoCallback callback) {
        mCallback = callback;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    /** The loading indicator's style number; the plain indicator here has one look for all. */
    public void setLoadingStyle(int style) {
    }

    /** Sets the video and prepares it at once; the surface is attached whenever it comes. */
    public void setSource(Uri source) {
        // Stored even when the player is released, though it is then never prepared.
        mSource = source;
        if (mPlayer != null) {
            prepare();
        }
    }

    /**
     * The player must be idle: calling this while it already holds a source throws
     * IllegalStateException from setDataSource, which is caught and reported, so switching videos
     * needs reset first.
     */
    private void prepare() {
        mCallback.onPreparing(this);
        mProgressBar.setVisibility(VISIBLE);
        try {
            mPlayer.setDataSource(getContext(), mSource);
            // The texture may not exist yet; onSurfaceTextureAvailable attaches it later.
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            mPlayer.setLooping(mLoop);
            // Returns at once; onPrepared or onError ends the loading state.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            throwError(e);
        }
    }

    private void throwError(Exception e) {
        // Hides the spinner, since no onPrepared follows an error.
        mProgressBar.setVisibility(GONE);
        mCallback.onError(this, e);
    }

    /** Volume swipes act on the music stream, brightness swipes on this window. */
    public void enableSwipeGestures(Window window) {
        mSwipeEnabled = true;
        mWindow = window;
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        float level = window.getAttributes().screenBrightness;
        if (level < 0) {
            // The window follows the system setting (0..255) until a swipe sets its own level.
            level = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
        }
        // Example: a level of 0.5 gives round(8) = 8; a level of 0 clamps up to 1; the system
        // value 255 gives 1.0 and so 16.
        startBrightness = Math.max(1, Math.min(maxBrightness, Math.round(level * maxBrightness)));
        finalBrightness = startBrightness;
    }

    public boolean isPlaying() {
        // Checks mIsPrepared first, so the player is never queried while idle or mid-preparation.
        return mPlayer != null && mIsPrepared && mPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Reports 0 until the video is prepared and again after stop or reset.
        return mPlayer != null && mIsPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    public void start() {
        // Calls before preparation are dropped; mAutoPlay starts playback from onPrepared instead.
        if (mPlayer == null || !mIsPrepared) {
            return;
        }
        mPlayer.start();
        mBtnPlayPause.setImageResource(R.drawable.ic_pause);
        mCallback.onStarted(this);
        // Restarts the auto-hide timer, so controls shown before start hide mHideControlsDuration
        // ms later.
        if (mHideControlsOnPlay) {
            hideControlsLater();
        }
    }

    public void pause() {
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        mBtnPlayPause.setImageResource(R.drawable.ic_play);
        // Cancels the pending hide, so controls shown while paused stay up.
        mHandler.removeCallbacks(mHideControlsRunnable);
        mCallback.onPaused(this);
    }

    public void stop() {
        if (mPlayer == null || !mIsPrepared) {
            return;
        }
        mPlayer.stop();
        // A stopped MediaPlayer must be prepared again before it can play, so start and seekTo
        // become no-ops until then.
        mIsPrepared = false;
        mBtnPlayPause.setImageResource(R.drawable.ic_play);
        mHandler.removeCallbacks(mUpdateCounters);
    }

    /** Back to no source, ready for setSource with the next video. */
    public void reset() {
        if (mPlayer == null) {
            return;
        }
        mIsPrepared = false;
        mHandler.removeCallbacks(mUpdateCounters);
        mPlayer.reset();
        // Only the remembered list ends are cleared; the buttons stay hidden until fromOurGallery
        // sets them again.
        mNoPrev = false;
        mNoNext = false;
    }

    public void seekTo(int position) {
        if (mPlayer != null && mIsPrepared) {
            mPlayer.seekTo(position);
        }
    }

    public void setVolume(float left, float right) {
        if (mPlayer != null) {
            mPlayer.setVolume(left, right);
        }
    }

    public void release() {
        mIsPrepared = false;
        // Removes every pending runnable, including the counters, the auto-hide and the seek
        // overlay updater.
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /** The list has nothing before the current video: the previous button goes. */
    public void onNoPrevVideo() {
        // Remembered so a later fromOurGallery(true) does not show the button again.
        mNoPrev = true;
        mBtnPrevious.setVisibility(GONE);
    }

    public void onNoNextVideo() {
        mNoNext = true;
        mBtnNext.setVisibility(GONE);
    }

    /** A video from the app's own list shows previous/next where the list has one. */
    public void fromOurGallery(boolean fromGallery) {
        // Example: fromGallery true with mNoPrev true hides previous and shows next.
        mBtnPrevious.setVisibility(fromGallery && !mNoPrev ? VISIBLE : GONE);
        mBtnNext.setVisibility(fromGallery && !mNoNext ? VISIBLE : GONE);
    }

    public boolean isControlsShown() {
        // A disabled control set always counts as hidden, whatever mControlsShown holds.
        return !mControlsDisabled && mControlsShown;
    }

    public void toggleControls() {
        if (isControlsShown()) {
            hideControls();
        } else {
            showControls();
        }
    }

    public void showControls() {
        // Already visible controls are left alone, so the callback fires only on a real change.
        if (mControlsDisabled || isControlsShown()) {
            return;
        }
        mControlsShown = true;
        fadeIn(mControlsFrame);
        if (mShowToolbar) {
            fadeIn(mToolbarFrame);
        }
        // The thin bottom bar is shown only while the controls are hidden.
        mBottomProgressBar.setVisibility(GONE);
        mCallback.onToggleControls(this, true);
        // Only controls shown during playback hide by themselves; controls shown while paused stay
        // up.
        if (mHideControlsOnPlay && isPlaying()) {
            hideControlsLater();
        }
    }

    private static void fadeIn(View frame) {
        // Cancelling first stops a running fade-out, and setListener(null) drops its hide
        // listener, so the end of this fade leaves the frame visible.
        frame.animate().cancel();
        frame.setVisibility(VISIBLE);
        frame.animate().alpha(1f).setListener(null).start();
    }

    /** Fades both frames out; HideFrameListener sets them GONE when the fade ends. */
    public void hideControls() {
        // Removed before the early return, so a pending hide never runs after an explicit hide or
        // while the controls are disabled.
        mHandler.removeCallbacks(mHideControlsRunnable);
        if (mControlsDisabled || !isControlsShown()) {
            return;
        }
        // Cleared at the start of the fade, so a showControls during the fade-out goes ahead and
        // fades the frames back in.
        mControlsShown = false;
        mControlsFrame.animate().cancel();
        mControlsFrame.animate().alpha(0f).setListener(new HideFrameListener(this, 0)).start();
        mToolbarFrame.animate().cancel();
        mToolbarFrame.animate().alpha(0f).setListener(new HideFrameListener(this, 1)).start();
        if (mBottomProgressBarVisibility) {
            mBottomProgressBar.setVisibility(VISIBLE);
        }
        mCallback.onToggleControls(this, false);
    }

    private void hideControlsLater() {
        // Removing first keeps one pending hide, so each call restarts the full delay.
        mHandler.removeCallbacks(mHideControlsRunnable);
        mHandler.postDelayed(mHideControlsRunnable, mHideControlsDuration);
    }

    /** While paused the controls stay up with the play button showing, so playback can go on. */
    public void showPlayPauseBtnSets() {
        // The icon follows the real player state, not the last button pressed.
        mBtnPlayPause.setImageResource(isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
        showControls();
    }

    /** Moves the side buttons to the side of the hand that tapped (see isLeftHandHold). */
    public void placeSideButtons() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSideButtons.getLayoutParams();
        // Example: isLeftHandHold true gives START | CENTER_VERTICAL, which puts the buttons on
        // the left edge in a left-to-right layout.
        params.gravity = (isLeftHandHold ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
        mSideButtons.setLayoutParams(params);
    }

    /** Zoom mode: one-finger drags pan the zoomed picture instead of seeking, until it ends. */
    public void onZooming(boolean zooming) {
        isZooming = zooming;
        mCallback.onZoom(this, zooming);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.play_pause) {
            // Read before acting, so the callback gets true when this click paused playback and
            // false when it started it.
            boolean pausing = isPlaying();
            if (pausing) {
                pause();
            } else {
                start();
            }
            mCallback.onPauseBtnClick(this, pausing);
        } else if (id == R.id.play_prev) {
            mCallback.onPlayPrevClick(this);
        } else if (id == R.id.play_next) {
            mCallback.onPlayNextClick(this);
        } else if (id == R.id.video_float) {
            // Both the float and audio-only clicks always report true; the callback owner acts on
            // them.
            mCallback.onVFloatBtnClick(this, true);
        } else if (id == R.id.audio_eq1) {
            mCallback.onAudioOnlyBtnClick(this, true);
        } else if (id == R.id.aspect_ratio) {
            // The aspect ratio button hides the controls and enters zoom mode.
            hideControls();
            onZooming(true);
        } else {
            // Any other click is one of the two rotation buttons; both icons are updated so they
            // always agree.
            isRotationLocked = !isRotationLocked;
            int icon = isRotationLocked ? R.drawable.ic_rot_lock : R.drawable.ic_rot_unlock;
            rotationUnlock.setImageResource(icon);
            rotationUnlockPort.setImageResource(icon);
            mCallback.onRotLockBtnClick(this, isRotationLocked);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the new view size, which becomes the texture's starting size.
        mInitialTextureWidth = w;
        mInitialTextureHeight = h;
        // The toolbar's lock button serves portrait, the side one landscape.
        rotationUnlock.setVisibility(w > h ? VISIBLE : GONE);
        rotationUnlockPort.setVisibility(w > h ? GONE : VISIBLE);
        // Posted so fitVideo reads getWidth and getHeight after the layout pass that reported this
        // size.
        post(this::fitVideo);
    }

    /** Sizes the texture to the largest frame of the video's aspect ratio that fits the view. */
    private void fitVideo() {
        int width = getWidth(), height = getHeight();
        // Does nothing until both the video size and the view size are known; onVideoSizeChanged
        // and onSizeChanged both call it, so whichever comes last does the fitting.
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float ratio = (float) mVideoWidth / mVideoHeight;
        // Example: a 1080x1920 view with 1920x1080 video gives ratio 1.778 and a height of 608,
        // which fits, so the texture is 1080x608; a 1920x1080 view with 640x480 video gives a
        // height of 1440, which is too tall, so it becomes 1440x1080.
        int fitWidth = width, fitHeight = Math.round(width / ratio);
        if (fitHeight > height) {
            fitHeight = height;
            fitWidth = Math.round(height * ratio);
        }
        ViewGroup.LayoutParams params = mTextureView.getLayoutParams();
        params.width = fitWidth;
        params.height = fitHeight;
        mTextureView.setLayoutParams(params);
        origWidth = fitWidth;
        origHeight = fitHeight;
        // Pan limits are recomputed for the new fitted size at the current zoom.
        right = origWidth * (saveScale - 1f);
        bottom = origHeight * (saveScale - 1f);
        mCallback.videoSize(this, fitWidth, fitHeight, width, height, ratio);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window releases the player; from then on mPlayer stays null, so this view
        // plays nothing more.
        release();
    }

    // SeekBar: dragging seeks, with the target time in the overlay until a second after release.

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags seek; progress set from code arrives with fromUser false and is ignored.
        if (fromUser) {
            seekTo(progress);
            mPositionTextView.setText(Util.getDurationString(progress, false));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mWasPlaying = isPlaying();
        if (mWasPlaying) {
            // Pauses the MediaPlayer directly rather than through pause(), so no onPaused event
            // fires and the play icon does not change during the drag.
            mPlayer.pause();
        }
        // Keeps the controls from hiding mid-drag.
        mHandler.removeCallbacks(mHideControlsRunnable);
        actionLayout.setVisibility(VISIBLE);
        mPositionTextView.setVisibility(VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Playback resumes only if it was running when the drag began.
        if (mWasPlaying) {
            start();
        }
        mHandler.postDelayed(new ProgressUpdater(this, 1), 1000);
    }

    // Pinch zoom: scales the picture about the fingers, between 1x and MAX_SCALE, never leaving a gap.

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Zoom cannot begin before fitVideo has set the texture's base size.
        return origWidth > 0 && origHeight > 0;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Example: saveScale 3.5 with a pinch factor of 1.5 gives 5.25, which is clamped to 4, so
        // the factor actually applied is 4 / 3.5, about 1.143.
        float scale = Math.max(1f, Math.min(MAX_SCALE, saveScale * detector.getScaleFactor()));
        float factor = scale / saveScale;
        saveScale = scale;
        right = origWidth * (saveScale - 1f);
        bottom = origHeight * (saveScale - 1f);
        // The focus is moved into the texture's own coordinates, since its transform applies
        // relative to the texture.
        matrix.postScale(factor, factor, detector.getFocusX() - mTextureView.getLeft(), detector.getFocusY() - mTextureView.getTop());
        float[] values = new float[9];
        matrix.getValues(values);
        float x = values[2], y = values[5];
        // Keeps the translation within [-right, 0] (and [-bottom, 0] for y). Example: with right
        // 1000, x = 50 is pulled back by -50 and x = -1100 by +100, so the scaled picture always
        // covers the texture.
        matrix.postTranslate(x > 0 ? -x : (x < -right ? -right - x : 0), y > 0 ? -y : (y < -bottom ? -bottom - y : 0));
        mTextureView.setTransform(matrix);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    // Surface

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A fresh Surface each time the texture becomes available; onSurfaceTextureDestroyed
        // releases it.
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) {
            // Covers the case where prepare ran before the texture existed.
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mPlayer != null) {
            // Detached before the Surface is released, so the player does not draw to a released
            // surface.
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // MediaPlayer

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mIsPrepared = true;
        mProgressBar.setVisibility(GONE);
        // The seek bar works in milliseconds, the same unit as seekTo and the duration.
        mSeeker.setMax(mediaPlayer.getDuration());
        mCallback.onPrepared(this);
        // Removed before posting, so a second preparation never runs two copies of the counters.
        mHandler.removeCallbacks(mUpdateCounters);
        mHandler.post(mUpdateCounters);
        if (mAutoPlay) {
            start();
        } else {
            // Without autoplay, the controls come up with the play icon.
            showPlayPauseBtnSets();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mBtnPlayPause.setImageResource(R.drawable.ic_play);
        // No auto-hide after the end, so the controls stay up; with mLoop set, MediaPlayer loops
        // without calling onCompletion.
        mHandler.removeCallbacks(mHideControlsRunnable);
        showControls();
        mCallback.onCompletion(this);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true tells MediaPlayer the error is handled, so it does not go on to call
        // onCompletion.
        mIsPrepared = false;
        throwError(new Exception("MediaPlayer error " + what + " (" + extra + ")"));
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Converts the percentage to seek bar units, for example 25 percent of 120000 ms gives
        // 30000.
        mSeeker.setSecondaryProgress(mSeeker.getMax() * percent / 100);
        mCallback.onBuffering(percent);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            mProgressBar.setVisibility(VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            mProgressBar.setVisibility(GONE);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // Stored for fitVideo, which does nothing until the view has a size.
        mVideoWidth = width;
        mVideoHeight = height;
        fitVideo();
    }
}
