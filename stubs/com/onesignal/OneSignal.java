// Stand-in for the OneSignal push SDK class com.onesignal.OneSignal.
package com.onesignal;

/** Push notifications are not rebuilt: the prompt is a no-op. */
public final class OneSignal {

    private OneSignal() {
    }

    public static void promptForPushNotifications() {
    }
}
