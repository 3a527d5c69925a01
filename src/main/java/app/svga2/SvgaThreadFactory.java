/*
 * Shared factory that names each new thread SVGAParser-Thread- followed by the value of
 * SvgaLoader.threadCount before getAndIncrement advances it, giving each thread its own number.
 */
package app.svga2;

import java.util.concurrent.ThreadFactory;

public final class SvgaThreadFactory implements ThreadFactory {

    public static final SvgaThreadFactory INSTANCE = new SvgaThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "SVGAParser-Thread-" + SvgaLoader.threadCount.getAndIncrement());
    }

}
