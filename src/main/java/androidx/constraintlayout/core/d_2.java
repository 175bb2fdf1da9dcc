package androidx.constraintlayout.core;

import com.normerex.hd.video.player.models.Folder;

import java.util.Comparator;

/**
 * Folder order of LoadFoldersTask (type 5): by name, ignoring case.
 */
public final class d_2 implements Comparator<Folder> {
    public d_2(Object owner, int type) {
    }

    @Override
    public int compare(Folder a, Folder b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
