package app.status.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.normerex.hd.video.player.status.RecentWapp;
import com.normerex.hd.video.player.status.RecentWappBus;
import com.google.android.material.chip.Chip;

/**
 * Select-all handler. Kind 0 targets RecentWapp, kind 1 targets RecentWappBus, and any other value
 * forwards the change to the two listeners held by a Chip.
 */
public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SelectAllCheckListener(Object t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                RecentWapp rWapp = (RecentWapp) this.target;
                int i = RecentWapp.NONE;
                // isPressed is true only for a user touch. The setChecked calls here and in the
                // tasks therefore do not re-enter this handler.
                if (compoundButton.isPressed()) {
                    int i2 = 0;
                    // The selection is rebuilt from scratch, so no model is added twice.
                    rWapp.selectedModels.clear();
                    for (int i3 = 0; i3 < rWapp.statusModels.size(); i3++) {
                        if (!rWapp.statusModels.get(i3).selected) {
                            z = true;
                            break;
                        }
                    }
                    // z starts as the new checked state and is forced true if any model is
                    // unselected. When it is true, everything gets selected.
                    if (z) {
                        while (i2 < rWapp.statusModels.size()) {
                            rWapp.statusModels.get(i2).selected = true;
                            rWapp.selectedModels.add(rWapp.statusModels.get(i2));
                            i2++;
                        }
                        rWapp.selectAllCheckBox.setChecked(true);
                    } else {
                        for (int i4 = 0; i4 < rWapp.statusModels.size(); i4++) {
                            rWapp.statusModels.get(i4).selected = false;
                        }
                        // When everything was already selected, everything is unselected and the
                        // action bar is hidden. selectedModels was already cleared above.
                        rWapp.actionLayout.setVisibility(View.GONE);
                    }
                    rWapp.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                RecentWappBus rWappBus = (RecentWappBus) this.target;
                int i5 = RecentWappBus.NONE;
                // Same rules as kind 0, applied to RecentWappBus.
                if (compoundButton.isPressed()) {
                    int i6 = 0;
                    rWappBus.selectedModels.clear();
                    for (int i7 = 0; i7 < rWappBus.statusModels.size(); i7++) {
                        if (!rWappBus.statusModels.get(i7).selected) {
                            z = true;
                            break;
                        }
                    }
                    if (z) {
                        while (i6 < rWappBus.statusModels.size()) {
                            rWappBus.statusModels.get(i6).selected = true;
                            rWappBus.selectedModels.add(rWappBus.statusModels.get(i6));
                            i6++;
                        }
                        rWappBus.selectAllCheckBox.setChecked(true);
                    } else {
                        for (int i8 = 0; i8 < rWappBus.statusModels.size(); i8++) {
                            rWappBus.statusModels.get(i8).selected = false;
                        }
                        rWappBus.actionLayout.setVisibility(View.GONE);
                    }
                    rWappBus.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                Chip chip = (Chip) this.target;
                // The served Material keeps the chip's listeners private; its setChecked hands a
                // change on to each listener that is set.
                chip.setChecked(z);
                return;
        }
    }
}
