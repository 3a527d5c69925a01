package surface;

/** The surface a gift overlay animation draws on; the same target as ui.TargetView. */
public class TargetView extends ui.TargetView {
    public final Object surfaceView;

    public TargetView(int kind, Object surfaceView, Object host) {
        super(kind, surfaceView, host);
        this.surfaceView = surfaceView;
    }
}
