// Stand-in for a Google transport internal under its compiled name (P8.c_2): the event store's
// schema for a context (name, version and schema number kept).
package P8;

import android.content.Context;

public class c_2 {
    public final Context context;
    public final Object name;
    public final Object version;
    public final int schema;

    public c_2(Context context, Object name, Object version, int schema) {
        this.context = context;
        this.name = name;
        this.version = version;
        this.schema = schema;
    }
}
