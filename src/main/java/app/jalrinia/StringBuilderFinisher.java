package app.jalrinia;

/** Ends a StringBuilder with two last pieces and returns its text. */
public final class StringBuilderFinisher {
    private StringBuilderFinisher() {
    }

    public static String finish(String value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
