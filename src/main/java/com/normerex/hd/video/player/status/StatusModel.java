/*
 * Holds one status entry's file path or content URI plus a selection flag, and is parcelable
 * through StatusModelCreator.
 */
package com.normerex.hd.video.player.status;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusModel implements Parcelable {
    public String filePath;
    public boolean selected = false;

    public StatusModel(String filepath) {
        this.filePath = filepath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusModel> CREATOR = new StatusModelCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only filePath is written, so selected is false after unparceling; this write and the
        // Parcel constructor must stay in the same order.
        dest.writeString(this.filePath);
    }

    public StatusModel(Parcel in) {
        this.filePath = in.readString();
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
