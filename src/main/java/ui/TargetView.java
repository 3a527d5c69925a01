package ui;

/** The view a gift animation draws on (view), with the host view that holds it (host). */
public class TargetView {
    public final int kind;
    public final Object view;
    public final Object host;

    public TargetView(int kind, Object view, Object host) {
        this.kind = kind;
        this.view = view;
        this.host = host;
    }
}
