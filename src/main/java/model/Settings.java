package model;

import animation.Track;

/** The settings of a group of three animated tracks. */
public class Settings {
    /** Makes one track. */
    public interface TrackSource {
        Track create();
    }

    public boolean enabled;
    public int count;
    public TrackSource first;
    public TrackSource second;
    public TrackSource third;
}
