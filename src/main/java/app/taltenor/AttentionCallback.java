package app.taltenor;

import app.valnoto.ui.CountTextDelegate;

import kotlin.jvm.functions.Function0;

/**
 * Makes a lazily built value of this package, by kind (R8 merged these factories into one class).
 * Kind 0: ValnoToNumDialog's number list adapter.
 */
public final class AttentionCallback implements Function0<Object> {
    public final int kind;

    public AttentionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new CountTextDelegate();
            default:
                throw new IllegalStateException("AttentionCallback: unknown kind " + kind);
        }
    }
}
