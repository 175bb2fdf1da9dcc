package com.normerex.hd.video.player.models;

/**
 * One row of the media database's video table.
 */
public class Video {
    private final String path;
    private final String name;
    private final long size;
    private final String folder;

    public Video(String path, String name, long size, String folder) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.folder = folder;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getFolder() {
        return folder;
    }
}
