package app.regex;

import app.collection.ReadOnlyList;

import com.google.android.gms.internal.measurement.I1_2;

import java.util.regex.Matcher;

/**
 * Exposes a regex match's capture groups as a read-only list of strings, with one entry per group
 * including the whole match. Lookups ask the underlying Matcher on each call instead of copying
 * the groups.
 */
public final class MatchGroupList extends ReadOnlyList {

    public final I1_2 matcher;

    public MatchGroupList(I1_2 matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only strings can be members, so any other type, null included, is rejected before the
        // base search runs.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override // ReadOnlyList, java.util.List
    public final String get(int index) {
        String group = ((Matcher) matcher.b).group(index);
        // A group that took no part in the match is shown as an empty string, so get never returns
        // null; for example, the pattern a(b)? matched against "a" gives "" for index 1.
        return group == null ? "" : group;
    }

    @Override
    public final int indexOf(Object obj) {
        // A non-string argument cannot be found, so -1 is returned without searching.
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Same type guard as indexOf, here for the search from the end.
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }

    // group 0 is the whole match
    @Override
    public final int getSize() {
        return ((Matcher) matcher.b).groupCount() + 1;
    }
}
