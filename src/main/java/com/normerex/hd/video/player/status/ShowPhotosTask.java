package com.normerex.hd.video.player.status;

import android.view.View;

/**
 * After PhotosLoaderTask, hides MyPhotos' loader and shows the loaded list (or the empty view).
 */
public final class ShowPhotosTask implements Runnable {
    public final PhotosLoaderTask task;

    public ShowPhotosTask(PhotosLoaderTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyPhotos photos = task.photos;
        photos.loaderLayout.setVisibility(View.GONE);
        photos.emptyLayout.setVisibility(photos.statusModels.isEmpty() ? View.VISIBLE : View.GONE);
        photos.adapter = new MyStatusAdapter(photos, photos.statusModels);
        photos.gridView.setAdapter(photos.adapter);
    }
}
