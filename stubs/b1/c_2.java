// Stand-in for a Google transport internal under its compiled name (b1.c_2): supplies a value.
package b1;

public interface c_2 {
    Object get();
}
