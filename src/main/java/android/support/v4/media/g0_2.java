package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.normerex.hd.video.player.status.StatusModel;

/**
 * Kind 19: StatusModel's Parcelable.Creator.
 */
public final class g0_2 implements Parcelable.Creator<StatusModel> {
    public final int kind;

    public g0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public StatusModel createFromParcel(Parcel in) {
        return new StatusModel(in);
    }

    @Override
    public StatusModel[] newArray(int size) {
        return new StatusModel[size];
    }
}
