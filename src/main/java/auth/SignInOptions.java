/*
 * Immutable options value holding an enabled flag and a name, read from a MultiHandler's secondary
 * and primary slots; DEFAULT is built with enabled false.
 */
package auth;

import app.net.MultiHandler;

import java.util.Arrays;

import api.Options;
import common.Preconditions;

public final class SignInOptions implements Options {
    public static final SignInOptions DEFAULT;
    public final boolean enabled;
    public final String name;

    static {
        MultiHandler handler = new MultiHandler(11);
        handler.secondary = Boolean.FALSE;
        DEFAULT = new SignInOptions(handler);
    }

    public SignInOptions(MultiHandler handler) {
        // secondary must hold a Boolean: null fails on unboxing with NullPointerException, and any
        // other type fails with ClassCastException.
        this.enabled = ((Boolean) handler.secondary).booleanValue();
        this.name = (String) handler.primary;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions) obj;
        // Two instances are equal when their enabled flags match and their names match.
        return Preconditions.equal((Object) null, (Object) null) && this.enabled == signInOptions.enabled && Preconditions.equal(this.name, signInOptions.name);
    }

    public final int hashCode() {
        // Hashes the same fields equals compares, behind a fixed null first slot, so equal objects
        // get equal hashes.
        Object[] objArr = {null, Boolean.valueOf(this.enabled), this.name};
        return Arrays.hashCode(objArr);
    }
}
