package kotlin.jvm.internal;

/** A mutable int shared with a lambda (a page counter, for instance), under its compiled name. */
public final class r_2 {
    public int a;
}
