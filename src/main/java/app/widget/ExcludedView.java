package app.widget;

/** Marks a view that scroll checks (app.scroll.ScrollHelper) never treat as scrollable content. */
public interface ExcludedView {
}
