/*
 * One completion callback shared by three callers, selected by type; type also fixes what context
 * and payload must be. Types 0 and 1 expect an activity plus the ReviewManager that requested
 * review info, and on success they launch the in-app review flow with that info. Type 0 falls back
 * to the activity's openPlayStore on failure, while type 1 chains a RefreshListener onto the flow.
 * Any other type expects an EnhancedIntentService and an Intent, and passes the intent to the
 * service's method a.
 */
package com.normerex.hd.video.player.activity;

import android.content.ContextWrapper;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.messaging.EnhancedIntentService;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final int type;
    public final ContextWrapper context;
    public final Object payload;

    public ReviewCompleteListener(final ContextWrapper context, final Object payload, int type) {
        this.type = type;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public void onComplete(Task task) {
        switch (type) {
            case 0: {
                // For type 0, the context must be a MainActivity and the payload a ReviewManager,
                // or these casts throw ClassCastException.
                MainActivity mainActivity = (MainActivity) context;
                ReviewManager reviewManager = (ReviewManager) payload;
                if (task.isSuccessful()) {
                    // task.getResult is read only inside the success branch, where the task holds
                    // the ReviewInfo.
                    reviewManager.launchReviewFlow(mainActivity, (ReviewInfo) task.getResult()).addOnCompleteListener(new TaskCompleteLogListener());
                } else {
                    mainActivity.openPlayStore();
                    ((ReviewException) task.getException()).getErrorCode();
                }
                return;
            }
            case 1: {
                VideosListActivity videosListActivity = (VideosListActivity) context;
                ReviewManager reviewManager = (ReviewManager) payload;
                if (task.isSuccessful()) {
                    reviewManager.launchReviewFlow(videosListActivity, (ReviewInfo) task.getResult()).addOnCompleteListener(new RefreshListener(videosListActivity));
                } else {
                    ((ReviewException) task.getException()).getErrorCode();
                }
                return;
            }
            default: {
                EnhancedIntentService service = (EnhancedIntentService) context;
                Intent intent = (Intent) payload;
                service.a(intent);
                return;
            }
        }
    }
}
