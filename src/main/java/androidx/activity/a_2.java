package androidx.activity;

import android.view.View;

import com.normerex.hd.video.player.status.MyPhotos;
import com.normerex.hd.video.player.status.MyStatusAdapter;
import com.normerex.hd.video.player.status.PhotosLoaderTask;

/**
 * Kind 11: after PhotosLoaderTask, hides MyPhotos' loader and shows the loaded list (or the empty
 * view).
 */
public final class a_2 implements Runnable {
    public final PhotosLoaderTask task;
    public final int kind;

    public a_2(PhotosLoaderTask task, int kind) {
        this.task = task;
        this.kind = kind;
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
