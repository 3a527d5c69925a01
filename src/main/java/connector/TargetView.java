package connector;

import java.util.HashSet;
import java.util.Set;

/** A listener's registration: the event names it takes and where they are reported. */
public final class TargetView {
    public final Set<String> eventNames = new HashSet<>();
    public Object listener;
}
