// Stand-in for a Google transport internal under its compiled name (T3.b_2): holds the context (a).
package T3;

public class b_2 {
    public final Object a;

    public b_2(Object context) {
        this.a = context;
    }
}
