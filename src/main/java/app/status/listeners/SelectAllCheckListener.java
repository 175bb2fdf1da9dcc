/*
 * One listener type serves three check targets, chosen by kind: 0 for a RecentWapp fragment, 1 for
 * a RecentWappBus fragment and any other value for a Chip. For the two fragments, a user press on
 * select-all rebuilds selectedModels and every status model's selected flag, then redraws the
 * grid. For a Chip, the new checked state is copied onto the chip. The target is cast according to
 * kind, so the kind given to the constructor must match the target's type.
 */
package app.status.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.normerex.hd.video.player.status.RecentWapp;
import com.normerex.hd.video.player.status.RecentWappBus;
import com.google.android.material.chip.Chip;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SelectAllCheckListener(Object t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                RecentWapp rWapp = (RecentWapp) this.target;
                // Only a change made by a press is handled, so setChecked calls from code, such as
                // the save and delete tasks unchecking the box, leave the models alone.
                if (compoundButton.isPressed()) {
                    int index = 0;
                    // Emptied up front: the select branch refills it and the deselect branch
                    // leaves it empty.
                    rWapp.selectedModels.clear();
                    // With an empty statusModels the scan finds nothing, so the press's own state
                    // decides, and checking leaves the box checked with nothing selected.
                    for (int i = 0; i < rWapp.statusModels.size(); i++) {
                        if (!rWapp.statusModels.get(i).selected) {
                            isChecked = true;
                            break;
                        }
                    }
                    // isChecked starts as the new checked state and is forced true if any model is
                    // unselected. When it is true, everything gets selected.
                    if (isChecked) {
                        while (index < rWapp.statusModels.size()) {
                            rWapp.statusModels.get(index).selected = true;
                            rWapp.selectedModels.add(rWapp.statusModels.get(index));
                            index++;
                        }
                        // Re-checks the box when the press unchecked it while some model was still
                        // unselected.
                        rWapp.selectAllCheckBox.setChecked(true);
                    } else {
                        // Reached only when every model was already selected and the press
                        // unchecked the box. Example: with three models all selected, all three
                        // become unselected and selectedModels stays empty.
                        for (int i = 0; i < rWapp.statusModels.size(); i++) {
                            rWapp.statusModels.get(i).selected = false;
                        }
                        // Hides the action layout because nothing is selected to act on.
                        rWapp.actionLayout.setVisibility(View.GONE);
                    }
                    rWapp.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                // Same steps as kind 0, applied to the RecentWappBus fragment's lists, adapter,
                // checkbox and layout.
                RecentWappBus rWappBus = (RecentWappBus) this.target;
                if (compoundButton.isPressed()) {
                    int index = 0;
                    rWappBus.selectedModels.clear();
                    for (int i = 0; i < rWappBus.statusModels.size(); i++) {
                        if (!rWappBus.statusModels.get(i).selected) {
                            isChecked = true;
                            break;
                        }
                    }
                    if (isChecked) {
                        while (index < rWappBus.statusModels.size()) {
                            rWappBus.statusModels.get(index).selected = true;
                            rWappBus.selectedModels.add(rWappBus.statusModels.get(index));
                            index++;
                        }
                        rWappBus.selectAllCheckBox.setChecked(true);
                    } else {
                        for (int i = 0; i < rWappBus.statusModels.size(); i++) {
                            rWappBus.statusModels.get(i).selected = false;
                        }
                        rWappBus.actionLayout.setVisibility(View.GONE);
                    }
                    rWappBus.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // Any kind other than 0 or 1 lands here, so the target must be a Chip.
                Chip chip = (Chip) this.target;
                // The served Material keeps the chip's listeners private; its setChecked hands a
                // change on to each listener that is set.
                chip.setChecked(isChecked);
                return;
        }
    }
}
