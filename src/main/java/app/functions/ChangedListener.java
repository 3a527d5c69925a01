package app.functions;

/** Hears that a page of data changed: the page, its count, the rows and whether more follow. */
public interface ChangedListener {
    void onChanged(Object page, Number count, Object rows, Object more);
}
