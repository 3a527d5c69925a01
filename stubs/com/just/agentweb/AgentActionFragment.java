// Stand-in for AgentWeb's AgentActionFragment (com.just.agentweb, not served): what a page's
// permission request hands its answer to.
package com.just.agentweb;

import android.os.Bundle;

public class AgentActionFragment {
    /** Gets the answer to a permission request: the permissions, their grant results and the request's extras. */
    public interface PermissionListener {
        void onRequestPermissionsResult(String[] permissions, int[] grantResults, Bundle extras);
    }
}
