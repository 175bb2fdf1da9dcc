// Stand-in for Firebase messaging's com.google.firebase.messaging.EnhancedIntentService: only the
// member the app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

public abstract class EnhancedIntentService extends Service {
    /** The work for this intent has finished, so the service stops. */
    public void a(Intent intent) {
        stopSelf();
    }
}
