/*
 * Checkbox listener for one cell of MyStatusAdapter. It writes the checked state into the
 * StatusModel at its fixed position, then passes the adapter's whole list to the
 * OnCheckboxListener, if any, so selections can be recounted.
 */
package com.normerex.hd.video.player.status;

import android.widget.CompoundButton;

public final class StatusCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MyStatusAdapter adapter;
    public final int position;

    public StatusCheckListener(final MyStatusAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        adapter.statusModels.get(position).setSelected(isChecked);

        if (adapter.onCheckboxListener != null) {
            adapter.onCheckboxListener.onCheckboxListener(buttonView, adapter.statusModels);
        }
    }
}
