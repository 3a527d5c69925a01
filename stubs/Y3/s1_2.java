// Stand-in for a Google measurement internal under its compiled name (Y3.s1_2): the uploader that
// an upload's outcome is handed back to. There is no measurement service here; it keeps the last
// outcome.
package Y3;

import java.util.Map;

public class s1_2 {
    public String lastName;
    public int lastStatus;
    public Throwable lastError;

    public void w(String name, int status, Throwable error, byte[] body, Map<String, String> headers) {
        lastName = name;
        lastStatus = status;
        lastError = error;
    }
}
