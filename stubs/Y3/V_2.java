// Stand-in for a Google measurement internal under its compiled name (Y3.V_2): told the outcome of
// an upload request.
package Y3;

import java.util.Map;

public interface V_2 {
    void c(String name, int status, Throwable error, byte[] body, Map<String, String> headers);
}
