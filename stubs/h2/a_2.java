// Stand-in for a Google transport internal under its compiled name (h2.a_2): a setting by number.
package h2;

public class a_2 {
    public final int key;

    public a_2(int key) {
        this.key = key;
    }
}
