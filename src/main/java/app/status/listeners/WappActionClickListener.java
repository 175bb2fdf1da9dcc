/*
 * Handles the action buttons of a RecentWapp fragment by option. Option 0 asks for confirmation
 * before deleting the selection, and option 1 starts a SaveStatusTask. Any other value opens the
 * system folder picker at the fragment's WhatsApp folder so the app can be granted access to that
 * tree. The picker result returns to the fragment under its requestCode, and deletion goes through
 * WappDialogClickListener once the user confirms.
 */
package app.status.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.Toast;

import com.normerex.hd.video.player.R;
import com.normerex.hd.video.player.activity.PermissionDialogClickListener;
import com.normerex.hd.video.player.status.RecentWapp;
import com.normerex.hd.video.player.status.Utils;

public final class WappActionClickListener implements View.OnClickListener {
    public final int option;
    public final RecentWapp wapp;

    public WappActionClickListener(RecentWapp wapp, int option) {
        this.option = option;
        this.wapp = wapp;
    }

    @Override
    public final void onClick(View view) {
        if (this.option != 0) {
            if (this.option != 1) {
                // The picker is offered only when the package com.whatsapp is installed; otherwise
                // a toast asks for it.
                if (Utils.appInstalledOrNot(wapp.getActivity(), "com.whatsapp")) {
                    Intent intent;
                    StorageManager storageManager = (StorageManager) wapp.getActivity().getSystemService(Context.STORAGE_SERVICE);
                    String whatsupFolder = wapp.getWhatsupFolder();
                    // From Android Q on, the intent comes from the primary StorageVolume, and the
                    // initial URI it carries is rewritten from a /root/ path to a /document/ path
                    // and extended with %3A, the URL-encoded colon, plus the folder. For example,
                    // a URI ending in /root/primary becomes one ending in /document/primary%3A
                    // followed by the folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(uri.toString().replace("/root/", "/document/"));
                        stringBuilder.append("%3A");
                        stringBuilder.append(whatsupFolder);
                        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(stringBuilder.toString()));
                    } else {
                        // Before Q, the same document URI shape is built directly on the external
                        // storage provider authority.
                        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("content://com.android.externalstorage.documents/document/primary%3A");
                        stringBuilder2.append(whatsupFolder);
                        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(stringBuilder2.toString()));
                    }
                    // write, read, prefix and persistable URI permission grants
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    // The granted tree comes back to the fragment's onActivityResult under
                    // wapp.requestCode.
                    wapp.startActivityForResult(intent, wapp.requestCode);
                    return;
                }
                Toast.makeText(wapp.getActivity(), "Please Install WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show();
            } else {
                // SaveStatusTask works on wapp.selectedModels and clears it when done.
                new SaveStatusTask(this.wapp).execute(new Void[0]);
            }
        } else {
            // With an empty selection the click does nothing; the dialog is cancelable, so back or
            // an outside tap closes it without running either button listener.
            if (!wapp.selectedModels.isEmpty()) {
                // the "yes" label goes on the negative button, "no" on the positive one
                new AlertDialog.Builder(wapp.getContext())
                        .setMessage(wapp.getResources().getString(R.string.delete_alert)).setCancelable(true)
                        .setNegativeButton(wapp.getResources().getString(R.string.yes), new WappDialogClickListener(wapp, 0))
                        .setPositiveButton(wapp.getResources().getString(R.string.no),
                        new PermissionDialogClickListener(wapp, 1)).create().show();
            }
        }
    }
}
