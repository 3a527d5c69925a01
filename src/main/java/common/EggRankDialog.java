package common;

import java.util.Arrays;
import java.util.HashSet;

/** A fixed set of event names. */
public final class EggRankDialog extends HashSet<String> {
    public EggRankDialog(String... names) {
        super(Arrays.asList(names));
    }
}
