package animation;

import java.util.ArrayList;

/** An animated value; its listeners run whenever it changes. */
public class Track {
    private final ArrayList<ChangeListener> listeners = new ArrayList<>();

    public void addListener(ChangeListener listener) {
        listeners.add(listener);
    }

    /** Runs every listener, in the order they were added. */
    public void notifyChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).run();
        }
    }
}
