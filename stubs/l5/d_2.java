// Stand-in for Google Play Billing's pending-purchases settings under the app's compiled name
// (l5.d_2): a holds the flags the app asked for (which kinds of pending purchases it supports).
package l5;

public final class d_2 {
    public final int a;

    public d_2(int a) {
        this.a = a;
    }
}
