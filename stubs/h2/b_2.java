// Stand-in for a Google transport internal under its compiled name (h2.b_2): a setting by number.
package h2;

public class b_2 {
    public final int key;

    public b_2(int key) {
        this.key = key;
    }
}
