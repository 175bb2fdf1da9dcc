/*
 * Gson-mapped item that binds the JSON keys name, thumbnail and video to public string fields.
 */
package com.normerex.hd.video.player.models;

import com.google.gson.annotations.SerializedName;

public class Online {

    /**
     * Gson can fill the fields through this constructor, and any key absent from the JSON leaves
     * its field null.
     */
    public Online() {
    }

    @SerializedName("name")
    public String name;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("video")
    public String video;



}
