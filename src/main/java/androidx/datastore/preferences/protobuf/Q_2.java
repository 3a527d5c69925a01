package androidx.datastore.preferences.protobuf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small shared helpers of the app (not part of the datastore library): layout inflation, string
 * concatenation and linear interpolation.
 */
public final class Q_2 {
    private Q_2() {
    }

    /** Inflates layout id with parent's context into root. */
    public static View i(ViewGroup parent, int id, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(id, root, attachToRoot);
    }

    /** (a - b) * c + d: with a the end, b the start and c the fraction, the value in between. */
    public static float f(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /** prefix + value + middle + suffix. */
    public static String k(Object value, String prefix, String middle, String suffix) {
        return prefix + value + middle + suffix;
    }

    /** prefix + value + middle + text + suffix. */
    public static String l(Object value, String prefix, String middle, String text, String suffix) {
        return prefix + value + middle + text + suffix;
    }

    /** prefix + value. */
    public static String m(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends value and the last char, and returns the text. */
    public static String r(StringBuilder sb, int value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }
}
