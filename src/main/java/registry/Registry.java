package registry;

import java.util.ArrayList;
import java.util.List;

import animation.Track;

/** The animated tracks of a layer, in the order they were registered. */
public class Registry {
    public final List<Track> tracks = new ArrayList<>();

    public void register(Track track) {
        if (track != null) {
            tracks.add(track);
        }
    }
}
