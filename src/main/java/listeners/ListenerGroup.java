/*
 * Creates three Tracks from Settings, registers each with the Registry and subscribes itself to
 * each. When any track calls run, the call fans out to every ChangeListener added through
 * addListener, in the order added. Calls to onChanged are accepted and ignored.
 */
package listeners;

import java.util.ArrayList;
import java.util.List;

import animation.ChangeListener;
import animation.Track;
import model.Settings;
import registry.Registry;

public final class ListenerGroup implements AttentionCallback, ChangeListener {
    /**
     * Raw list whose entries are cast to ChangeListener in run; it grows only through addListener.
     */
    public final ArrayList listeners = new ArrayList();
    public final boolean enabled;
    public final int count;
    public final Track firstTrack;
    public final Track secondTrack;
    public final Track thirdTrack;

    public ListenerGroup(Registry registry, Settings settings) {
        this.enabled = settings.enabled;
        this.count = settings.count;
        this.firstTrack = settings.first.create();
        this.secondTrack = settings.second.create();
        this.thirdTrack = settings.third.create();
        // Tracks are registered with the registry before this group subscribes to them.
        registry.register(this.firstTrack);
        registry.register(this.secondTrack);
        registry.register(this.thirdTrack);
        this.firstTrack.addListener(this);
        this.secondTrack.addListener(this);
        this.thirdTrack.addListener(this);
    }

    // Forwards the change to every registered listener.
    @Override
    public final void run() {
        // size() is read again on each pass, so a listener added while the loop runs is also
        // called in that same pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ChangeListener) this.listeners.get(i)).run();
        }
    }

    @Override
    public final void onChanged(List list, List otherList) {
    }

    /**
     * Duplicates are kept, so a listener added twice runs twice per change.
     */
    public final void addListener(ChangeListener changeListener) {
        this.listeners.add(changeListener);
    }
}
