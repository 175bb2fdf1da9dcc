/*
 * Drives the video list's multi-select action mode. Sharing turns every selected entry into a
 * content URI and sends them all through one chooser. Ending the mode either clears the selection
 * or calls deleteProgressBar, depending on the activity's removeMultiSelect flag.
 */
package com.normerex.hd.video.player.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;

import com.normerex.hd.video.player.R;

import java.io.File;
import java.util.ArrayList;

public final class VideosListActionModeCallback implements ActionMode.Callback {
    public final VideosListActivity activity;

    public VideosListActionModeCallback(final VideosListActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        // Returning false reports any item other than share as not handled here.
        if (item.getItemId() != (R.id.action_share)) {
            return false;
        }
        final ArrayList<Uri> list = new ArrayList<Uri>();
        for (int i = 0; i < this.activity.multiSelectItems.size(); ++i){
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app. Each path comes from the entry's "path" key. With an empty
            // selection, the chooser still opens with an empty list.
            list.add(FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", new File(String.valueOf(this.activity.multiSelectItems.get(i).get("path")))));
        }
        final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("video/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
        this.activity.startActivity(Intent.createChooser(intent, "Share via"));
        // Set before finish(), because ending the mode runs onDestroyActionMode, which reads this
        // flag to decide whether to clear the selection.
        this.activity.removeMultiSelect = true;
        this.activity.actionMode.finish();
        this.activity.appBarLayout.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean onCreateActionMode(final ActionMode actionMode, final Menu contextMenu) {
        actionMode.getMenuInflater().inflate(R.menu.menu_multi_select, contextMenu);
        this.activity.contextMenu = contextMenu;
        return true;
    }

    @Override
    public void onDestroyActionMode(final ActionMode actionMode) {
        // Reset to null so the long-press listener's null check starts a fresh action mode next
        // time.
        this.activity.actionMode = null;
        this.activity.appBarLayout.setVisibility(View.VISIBLE);
        if (this.activity.removeMultiSelect) {
            this.activity.isMultiSelect = false;
            this.activity.multiSelectItems = new ArrayList<>();
            this.activity.adapter.notifyDataSetChanged();
            return;
        }
        this.activity.deleteProgressBar();
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        return false;
    }
}
