package holder;

/** A row binding of two views: first is the root, second the view it shows its text in. */
public final class TargetView {
    public final int kind;
    public final Object first;
    public final Object second;

    public TargetView(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
