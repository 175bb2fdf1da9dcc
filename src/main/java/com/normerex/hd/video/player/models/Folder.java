package com.normerex.hd.video.player.models;

/**
 * A directory that holds videos: its name, its absolute path and how many videos it holds. An entry
 * named "ads" marks a native ad slot in the folder list.
 */
public class Folder {
    private String name;
    private String path;
    private int totalVideos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTotalVideos() {
        return totalVideos;
    }

    public void setTotalVideos(int totalVideos) {
        this.totalVideos = totalVideos;
    }
}
