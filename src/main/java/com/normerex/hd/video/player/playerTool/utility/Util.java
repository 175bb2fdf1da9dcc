package com.normerex.hd.video.player.playerTool.utility;

import java.util.Locale;

public final class Util {

    private Util() {
    }

    /**
     * Formats milliseconds as "mm:ss", or "h:mm:ss" from one hour on. Time left gets a leading
     * "-": 30000 gives "-00:30".
     */
    public static String getDurationString(long millis, boolean isLeft) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        String text = hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, (seconds / 60) % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        return isLeft ? "-" + text : text;
    }
}
