/*
 * Rebuilds a StatusModel through its Parcel constructor and sizes arrays for Parcelable arrays of
 * StatusModel.
 */
package com.normerex.hd.video.player.status;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * StatusModel's Parcelable.Creator.
 */
public final class StatusModelCreator implements Parcelable.Creator<StatusModel> {

    @Override
    public StatusModel createFromParcel(Parcel in) {
        return new StatusModel(in);
    }

    @Override
    public StatusModel[] newArray(int size) {
        return new StatusModel[size];
    }
}
