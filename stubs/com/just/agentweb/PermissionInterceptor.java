// Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb, not served).
package com.just.agentweb;

public interface PermissionInterceptor {
    /** True stops the page's permission request. */
    boolean intercept(String url, String[] permissions, String action);
}
