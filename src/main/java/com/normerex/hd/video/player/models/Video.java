/*
 * One video's file path, size in bytes and the folder name from the media database, all fixed by
 * the constructor.
 */
package com.normerex.hd.video.player.models;

/**
 * One row of the media database's video table.
 */
public class Video {
    private final String path;
    private final long size;
    private final String folder;

    public Video(String path, long size, String folder) {
        this.path = path;
        this.size = size;
        this.folder = folder;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getFolder() {
        return folder;
    }
}
