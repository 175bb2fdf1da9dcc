/*
 * Turns touches on the video surface into seeking, brightness, volume, taps and panning of a
 * zoomed video, keeping all gesture state in fields of the shared VideoPlayer. onTouch classifies
 * each event: a quick tap toggles the controls, and a one-finger drag past 100 px horizontally or
 * vertically is locked in as a seek or a vertical swipe. After that lock, beginSwipe captures
 * starting values once and updateSwipe recomputes the target on every move. Release commits the
 * result. With two fingers, or after zooming, moves pan the texture's matrix instead, and every
 * event ends by reapplying that matrix to the texture view.
 */
package video.player.gesture;

import android.graphics.PointF;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.playerTool.VideoPlayer;
import com.normerex.hd.video.player.playerTool.utility.Util;

/**
 * Swipe and pan handling for the video surface.
 * direction: 1 = right, 2 = left (seek); 3 = down, 4 = up (brightness / volume).
 */
public final class TouchGestureHandler implements View.OnTouchListener {

    /**
     * Gesture state lives in this player's fields between calls, so the handler itself holds no
     * other state.
     */
    public final VideoPlayer player;

    public TouchGestureHandler(VideoPlayer player) {
        this.player = player;
        // Allocated once here and reused by onTouch to read the matrix's nine values without
        // allocating on each event.
        this.player.matrixValues = new float[9];
    }

    /**
     * Called once when a drag is classified, after direction has been set, and it resets the move
     * counter nTimes. For horizontal directions it records whether playback was running, pauses
     * it, and snapshots the position that updateSwipe offsets from. For vertical directions it
     * only refreshes maxVolume. It does nothing when swiping is disabled.
     */
    public final void beginSwipe() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer.mSwipeEnabled) {
            videoPlayer.nTimes = 0;
            if (videoPlayer.direction == 2 || videoPlayer.direction == 1) {
                videoPlayer.isSeekScroll = true;
                videoPlayer.mWasPlaying = videoPlayer.isPlaying();
                videoPlayer.mPlayer.pause();
                videoPlayer.currentPosition = (float) videoPlayer.mPlayer.getCurrentPosition();
                videoPlayer.actionLayout.setVisibility(View.VISIBLE);
                videoPlayer.mPositionTextView.setVisibility(View.VISIBLE);
            } else {
                // Without an AudioManager the range falls back to 100.
                videoPlayer.maxVolume = videoPlayer.audioManager != null ? videoPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 100;
                videoPlayer.isSeekScroll = false;
            }
        }
    }

    /**
     * Recomputes the swipe target from diff, the non-negative distance in px since the gesture was
     * decided, with direction supplying the sign. Horizontal swipes set finalTime. Vertical swipes
     * change window brightness on the left half and stream volume on the right half, and they set
     * finalTime to -1.
     */
    public final void updateSwipe() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer.mSwipeEnabled) {
            if (videoPlayer.direction == 2 || videoPlayer.direction == 1) {
                // Media of 6 s or less maps the full view width to the whole duration. For
                // example, a 5,000 ms clip and a 540 px drag on a 1,080 px wide view give 2,500
                // ms.
                if (((long) videoPlayer.mPlayer.getDuration()) <= 6000) {
                    videoPlayer.diffTime = (((float) videoPlayer.mPlayer.getDuration()) * videoPlayer.diff) / ((float) videoPlayer.mInitialTextureWidth);
                } else if (videoPlayer.initialY <= ((float) (videoPlayer.mInitialTextureHeight / 2))) {
                    videoPlayer.diffTime = (120000.0f * videoPlayer.diff) / ((float) videoPlayer.mInitialTextureWidth);
                } else if (videoPlayer.initialY > ((float) (videoPlayer.mInitialTextureHeight / 2))) {
                    videoPlayer.diffTime = (60000.0f * videoPlayer.diff) / ((float) videoPlayer.mInitialTextureWidth);
                }
                if (videoPlayer.direction == 2) {
                    videoPlayer.diffTime *= -1.0f;
                }
                // The target is offset from the position snapshot taken in beginSwipe, then
                // clamped to 0 through the duration.
                videoPlayer.finalTime = videoPlayer.currentPosition + videoPlayer.diffTime;
                if (videoPlayer.finalTime < 0.0f) {
                    videoPlayer.finalTime = 0.0f;
                } else if (videoPlayer.finalTime > ((float) videoPlayer.mPlayer.getDuration())) {
                    videoPlayer.finalTime = (float) videoPlayer.mPlayer.getDuration();
                }
                // diffTime is recomputed after clamping so the label shows the reachable offset.
                // For example, a −5,000 ms swipe from 3,000 ms lands on 0 and shows −3,000, not
                // −5,000.
                videoPlayer.diffTime = videoPlayer.finalTime - videoPlayer.currentPosition;
                TextView textView = videoPlayer.mPositionTextView;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Util.getDurationString((long) videoPlayer.finalTime, false));
                stringBuilder.append(" [");
                stringBuilder.append(videoPlayer.direction == 2 ? "-" : "+");
                stringBuilder.append(Util.getDurationString((long) Math.abs(videoPlayer.diffTime), false));
                stringBuilder.append("]");
                textView.setText(stringBuilder.toString());
                // The player seeks only on every 15th move event, while the label and seek bar
                // update on each one; the release handler does the final seek.
                videoPlayer.nTimes++;
                if (videoPlayer.nTimes >= 15) {
                    videoPlayer.seekTo((int) videoPlayer.finalTime);
                    videoPlayer.nTimes = 0;
                }
                videoPlayer.mSeeker.setProgress((int) videoPlayer.finalTime);
                return;
            }
            // A negative finalTime tells the release handler that no seek is pending.
            videoPlayer.finalTime = -1.0f;
            if (videoPlayer.initialX < ((float) (videoPlayer.mInitialTextureWidth / 2)) && videoPlayer.mWindow != null) {
                // Half the view height spans the whole brightness range. For example, with
                // maxBrightness 10, a 270 px drag on a 1,080 px tall view gives 270 × 10 / 540 = 5
                // steps.
                videoPlayer.diffBrightness = (videoPlayer.diff * ((float) videoPlayer.maxBrightness)) / (((float) videoPlayer.mInitialTextureHeight) / 2.0f);
                // Direction 3 (down) lowers the value and 4 (up) raises it, for brightness and
                // volume alike.
                if (videoPlayer.direction == 3) {
                    videoPlayer.diffBrightness = -videoPlayer.diffBrightness;
                }
                videoPlayer.finalBrightness = videoPlayer.startBrightness + ((int) videoPlayer.diffBrightness);
                // Brightness stays between 1 and maxBrightness, and the label shows one less, so
                // the lowest level reads as 0.
                if (videoPlayer.finalBrightness < 1) {
                    videoPlayer.finalBrightness = 1;
                } else if (videoPlayer.finalBrightness > videoPlayer.maxBrightness) {
                    videoPlayer.finalBrightness = videoPlayer.maxBrightness;
                }
                String brightnessLabel = String.format(videoPlayer.getResources().getString(R.string.brightness), videoPlayer.finalBrightness - 1);
                videoPlayer.nTimes++;
                // Nothing is shown or applied until the second move event, and nTimes == 2 makes
                // the overlay visible only once per swipe.
                if (videoPlayer.nTimes >= 2) {
                    videoPlayer.mPositionTextView.setText(brightnessLabel);
                    if (videoPlayer.finalBrightness <= 7) {
                        videoPlayer.mImageView.setBackgroundResource(R.drawable.brightness_less);
                    } else {
                        videoPlayer.mImageView.setBackgroundResource(R.drawable.brightness_high);
                    }
                    if (videoPlayer.nTimes == 2) {
                        videoPlayer.actionLayout.setVisibility(View.VISIBLE);
                        videoPlayer.mPositionTextView.setVisibility(View.VISIBLE);
                        videoPlayer.mImageView.setVisibility(View.VISIBLE);
                    }
                    WindowManager.LayoutParams attributes = videoPlayer.mWindow.getAttributes();
                    // Window brightness is the level divided by 16, so level 8 gives 0.5.
                    attributes.screenBrightness = ((float) videoPlayer.finalBrightness) / 16.0f;
                    videoPlayer.mWindow.setAttributes(attributes);
                    return;
                }
                return;
            }
            // Volume uses the same mapping, with half the view height spanning 0 to maxVolume. For
            // example, maxVolume 15 and a 360 px drag on a 1,080 px view give 10 steps.
            videoPlayer.diffVolume = (((float) videoPlayer.maxVolume) * videoPlayer.diff) / (((float) videoPlayer.mInitialTextureHeight) / 2.0f);
            if (videoPlayer.direction == 3) {
                videoPlayer.diffVolume = -videoPlayer.diffVolume;
            }
            videoPlayer.finalVolume = videoPlayer.startVolume + ((int) videoPlayer.diffVolume);
            if (videoPlayer.finalVolume < 0) {
                videoPlayer.finalVolume = 0;
            } else if (videoPlayer.finalVolume > videoPlayer.maxVolume) {
                videoPlayer.finalVolume = videoPlayer.maxVolume;
            }
            String volumeLabel = String.format(videoPlayer.getResources().getString(R.string.volume), videoPlayer.finalVolume);
            // Unlike brightness, volume is applied on every move event; only the overlay waits for
            // the second one.
            if (videoPlayer.audioManager != null) {
                videoPlayer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, videoPlayer.finalVolume, 0);
            }
            videoPlayer.nTimes++;
            if (videoPlayer.nTimes >= 2) {
                videoPlayer.mPositionTextView.setText(volumeLabel);
                if (videoPlayer.finalVolume == 0) {
                    videoPlayer.mImageView.setBackgroundResource(R.drawable.mute);
                } else if (videoPlayer.finalVolume <= 7) {
                    videoPlayer.mImageView.setBackgroundResource(R.drawable.less_volume);
                } else {
                    videoPlayer.mImageView.setBackgroundResource(R.drawable.volume);
                }
                if (videoPlayer.nTimes == 2) {
                    videoPlayer.actionLayout.setVisibility(View.VISIBLE);
                    videoPlayer.mPositionTextView.setVisibility(View.VISIBLE);
                    videoPlayer.mImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Updates gesture state for each event and returns true in every case, so this listener
     * consumes the whole gesture stream. Each action ends by pushing the current pan/zoom matrix
     * to the texture view.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        VideoPlayer videoPlayer = this.player;
        // Entries 2 and 5 of the 3×3 matrix are its X and Y translation, which the pan clamping
        // below uses.
        videoPlayer.matrix.getValues(videoPlayer.matrixValues);
        float transX = videoPlayer.matrixValues[2];
        float transY = videoPlayer.matrixValues[5];
        PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The press time separates quick taps from holds. initialGesture 0 means the
                // gesture is not yet classified, and mode 1 means one finger is down.
                videoPlayer.then = System.currentTimeMillis();
                videoPlayer.initialX = event.getX();
                videoPlayer.initialY = event.getY();
                videoPlayer.initialGesture = 0;
                videoPlayer.last.set(videoPlayer.initialX, videoPlayer.initialY);
                videoPlayer.start.set(videoPlayer.last);
                videoPlayer.mode = 1;

                break;
            case MotionEvent.ACTION_UP:
                videoPlayer.mode = 0;
                // Only a press shorter than 150 ms with no classified gesture and no zoom counts
                // as a tap; a slow, motionless press reaches this branch and changes nothing.
                if (videoPlayer.initialGesture != 0 || videoPlayer.isZooming || System.currentTimeMillis() - videoPlayer.then >= 150) {
                    // Releasing after a zoom pan calls onZooming(false) and locks rotation,
                    // updating the callback and both rotation buttons.
                    if (videoPlayer.initialGesture == 0 && videoPlayer.isZooming) {
                        videoPlayer.onZooming(false);
                        videoPlayer.isRotationLocked = true;
                        videoPlayer.mCallback.onRotLockBtnClick(videoPlayer, true);
                        videoPlayer.rotationUnlock.setImageResource(R.drawable.ic_rot_lock);
                        videoPlayer.rotationUnlockPort.setImageResource(R.drawable.ic_rot_lock);
                    } else if (videoPlayer.initialGesture > 0) {
                        if (videoPlayer.initialX < ((float) (videoPlayer.mInitialTextureWidth / 2)) && videoPlayer.mWindow != null && !videoPlayer.isSeekScroll) {
                            videoPlayer.mWindow.getAttributes();
                            // The next swipe starts from the level just reached, so repeated
                            // swipes build on one another.
                            videoPlayer.startBrightness = videoPlayer.finalBrightness;
                        } else if (!videoPlayer.isSeekScroll) {
                            // Any other drag set the volume, with or without a window.
                            videoPlayer.startVolume = videoPlayer.finalVolume;
                        }
                        // finalTime is -1 after vertical swipes, so only a horizontal swipe seeks
                        // here, and playback resumes only if it was running when beginSwipe ran.
                        if (videoPlayer.finalTime >= 0.0f && videoPlayer.mSwipeEnabled) {
                            videoPlayer.seekTo((int) videoPlayer.finalTime);
                            if (videoPlayer.mWasPlaying) {
                                videoPlayer.mPlayer.start();
                            }
                        }
                        if (!videoPlayer.isPlaying()) {
                            videoPlayer.showControls();
                        }
                        videoPlayer.actionLayout.setVisibility(View.GONE);
                        videoPlayer.mPositionTextView.setVisibility(View.GONE);
                        videoPlayer.mImageView.setVisibility(View.GONE);

                    }
                } else {
                    videoPlayer.toggleControls();
                    // Records which side the tap fell on before placeSideButtons is called.
                    if (videoPlayer.initialX >= ((float) (videoPlayer.mInitialTextureWidth / 2))) {
                        videoPlayer.isLeftHandHold = false;
                    } else {
                        videoPlayer.isLeftHandHold = true;
                    }
                    videoPlayer.placeSideButtons();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // mode 2 is set while two fingers are down. isZooming keeps one-finger panning
                // active afterwards.
                if (videoPlayer.mode == 2 || videoPlayer.isZooming) {
                    videoPlayer.isZooming = true;
                    // Scaled size is the video size times saveScale, so 1,920 px at 1.5 gives
                    // 2,880 px.
                    videoPlayer.scaleWidth = Math.round(videoPlayer.origWidth * videoPlayer.saveScale);
                    videoPlayer.scaleHeight = Math.round(videoPlayer.origHeight * videoPlayer.saveScale);
                    // Nothing is translated while two fingers are down; panning uses one finger,
                    // measured from last.
                    if (videoPlayer.mode != 2) {
                        float dx = curr.x - videoPlayer.last.x;
                        float dy = curr.y - videoPlayer.last.y;
                        boolean xMove = false;
                        boolean yMove = false;
                        // Pan only along the axes where the zoomed video is larger than the view
                        if (videoPlayer.scaleWidth >= videoPlayer.getWidth() || videoPlayer.scaleHeight >= videoPlayer.getHeight()) {
                            // If only the height overflows, horizontal movement is dropped. xMove
                            // is set only when the width overflows, while yMove is set whenever
                            // either side does.
                            if (videoPlayer.scaleWidth < videoPlayer.getWidth()) {
                                dx = 0.0f;
                            } else {
                                if (videoPlayer.scaleHeight < videoPlayer.getHeight()) {
                                    dy = 0.0f;
                                }
                                xMove = true;
                            }
                            yMove = true;
                        }
                        if (yMove) {
                            // Translation is kept between -bottom and 0. For example, transY −50
                            // and dy +80 give dy 50, landing at exactly 0.
                            if (transY + dy > 0.0f) {
                                dy = -transY;
                            } else if (transY + dy < -videoPlayer.bottom) {
                                dy = -(videoPlayer.bottom + transY);
                            }
                        }
                        if (xMove) {
                            // The same clamp applies horizontally, keeping transX between -right
                            // and 0.
                            if (transX + dx > 0.0f) {
                                dx = -transX;
                            } else if (transX + dx < -videoPlayer.right) {
                                dx = -(videoPlayer.right + transX);
                            }
                        }
                        videoPlayer.zoomXoff = dx;
                        videoPlayer.zoomYoff = dy;
                        videoPlayer.matrix.postTranslate(dx, dy);
                        // last advances on each move, so dx and dy are deltas per event rather
                        // than totals.
                        videoPlayer.last.set(curr.x, curr.y);

                    }
                } else {
                    float dx;
                    float dy;
                    // Distances are measured from the touch-down point before classification and
                    // from the decision point after it, so the 100 px threshold is not counted in
                    // the swipe amount.
                    if (videoPlayer.initialGesture == 0) {
                        dx = event.getX() - videoPlayer.initialX;
                        dy = event.getY() - videoPlayer.initialY;
                    } else {
                        dx = event.getX() - videoPlayer.decidedX;
                        dy = event.getY() - videoPlayer.decidedY;
                    }
                    // Horizontal wins when both axes pass 100 px in the same event. Classification
                    // happens once per press, since this handler resets initialGesture only on
                    // ACTION_DOWN.
                    if (videoPlayer.initialGesture == 0 && Math.abs(dx) > 100.0f) {
                        videoPlayer.hideControls();
                        videoPlayer.initialGesture = 1;
                        videoPlayer.decidedX = event.getX();
                        videoPlayer.decidedY = event.getY();
                        if (dx > 0.0f) {
                            videoPlayer.direction = 1;
                        } else {
                            videoPlayer.direction = 2;
                        }
                        beginSwipe();
                    } else if (videoPlayer.initialGesture == 0 && Math.abs(dy) > 100.0f) {
                        videoPlayer.hideControls();
                        videoPlayer.initialGesture = 2;
                        videoPlayer.decidedX = event.getX();
                        videoPlayer.decidedY = event.getY();
                        if (dy > 0.0f) {
                            videoPlayer.direction = 3;
                        } else {
                            videoPlayer.direction = 4;
                        }
                        beginSwipe();
                    }
                    // Direction can flip mid-swipe when the finger crosses back over the decision
                    // point, while diff stays the absolute distance.
                    if (videoPlayer.initialGesture == 1) {
                        if (dx > 0.0f) {
                            videoPlayer.direction = 1;
                            videoPlayer.diff = dx;
                        } else {
                            videoPlayer.direction = 2;
                            videoPlayer.diff = -dx;
                        }
                        updateSwipe();
                    } else if (videoPlayer.initialGesture == 2) {
                        if (dy > 0.0f) {
                            videoPlayer.direction = 3;
                            videoPlayer.diff = dy;
                        } else {
                            videoPlayer.direction = 4;
                            videoPlayer.diff = -dy;
                        }
                        updateSwipe();
                    }
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger resets last and start to the primary pointer's position, clears
                // the move counter and switches to mode 2.
                videoPlayer.last.set(event.getX(), event.getY());
                videoPlayer.start.set(videoPlayer.last);
                if (videoPlayer.isControlsShown()) {
                    videoPlayer.hideControls();
                }
                videoPlayer.nTimes = 0;
                videoPlayer.mode = 2;

                break;
            // ACTION_POINTER_UP hides the gesture overlay and leaves two-finger mode.
            case MotionEvent.ACTION_POINTER_UP:
                videoPlayer.mode = 1;
                videoPlayer.actionLayout.setVisibility(View.GONE);
                videoPlayer.mPositionTextView.setVisibility(View.GONE);
        }
        // The matrix is applied after every action, including those that leave it unchanged.
        videoPlayer.mTextureView.setTransform(videoPlayer.matrix);
        videoPlayer.mTextureView.invalidate();
        return true;
    }
}
