// Stand-in for a Google measurement internal under its compiled name (Y3.P_2): the measurement
// service's state for one host service.
package Y3;

public class P_2 {
    public final Object service;

    public P_2(Object service) {
        this.service = service;
    }
}
