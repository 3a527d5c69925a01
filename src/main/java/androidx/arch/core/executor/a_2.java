package androidx.arch.core.executor;

import java.util.concurrent.Executor;

/**
 * The app's small executor (a project class beside the arch library, not part of it): runs each
 * command at once on the calling thread. The kind tells the callers apart.
 */
public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
