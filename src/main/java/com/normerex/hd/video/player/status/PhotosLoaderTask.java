/*
 * Loads photos for a MyPhotos screen off the main thread. onPreExecute shows its loader layout,
 * and doInBackground calls getFromSdcard. onPostExecute then schedules a ShowPhotosTask for this
 * task one second later.
 */
package com.normerex.hd.video.player.status;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

public final class PhotosLoaderTask extends AsyncTask<Void, Void, Void> {

    public final MyPhotos photos;

    public PhotosLoaderTask(final MyPhotos photos) {
        super();
        this.photos = photos;
    }

    @Override
    public final Void doInBackground(final Void... params) {
        this.photos.getFromSdcard();
        return null;
    }

    @Override
    public final void onPostExecute(final Void aVoid) {
        super.onPostExecute(aVoid);
        // onPostExecute runs on the main thread, so this no-argument Handler posts to the main
        // looper.
        final Handler handle = new Handler();
        handle.postDelayed(new ShowPhotosTask(this), 1000);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        photos.loaderLayout.setVisibility(View.VISIBLE);
    }
}
