package com.normerex.hd.video.player.util;

public class VideoConstants {
    /**
     * Raw name of the folder whose videos VideosListActivity shows.
     */
    public static String folderName;
}
