package app.svga2;

import java.util.concurrent.atomic.AtomicInteger;

/** State shared by the SVGA loading threads: the number of threads made so far, used in their names. */
public final class SvgaLoader {
    public static final AtomicInteger threadCount = new AtomicInteger(0);

    private SvgaLoader() {
    }
}
