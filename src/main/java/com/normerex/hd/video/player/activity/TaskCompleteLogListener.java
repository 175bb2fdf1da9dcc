package com.normerex.hd.video.player.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A no-op completion callback. The finished task's result is never read.
 */
public final class TaskCompleteLogListener implements OnCompleteListener {
    public TaskCompleteLogListener(){

    }

    @Override
    public void onComplete(Task task) {
        // The finished review flow needs no further handling.
    }
}
