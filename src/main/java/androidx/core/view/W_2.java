package androidx.core.view;

import kotlin.jvm.functions.Function0;

/**
 * The project's merged runnable (R8 kept it under this name in androidx.core.view): one class whose
 * int kind picks what run() does with its target. Add further kinds to the switch.
 */
public final class W_2 implements Runnable {
    private final Object target;
    private final int kind;

    public W_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Runs the posted task on the thread that runs this.
                if (target instanceof Runnable) {
                    ((Runnable) target).run();
                } else if (target instanceof Function0) {
                    ((Function0<?>) target).invoke();
                }
                break;
            default:
                throw new IllegalStateException("W_2: unknown kind " + kind);
        }
    }
}
