package unnamed;

import java.util.ArrayList;
import java.util.Collection;

// Stand-in for an obfuscated library internal type (the registry of view trackers).
public class TrackerRegistry {
    public static TrackerRegistry instance;

    private final ArrayList<Tracker> trackers = new ArrayList<>();

    public Collection<Tracker> getTrackers() {
        return trackers;
    }
}
