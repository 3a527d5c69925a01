// Stand-in for AgentWeb's AgentWebUIControllerImplBase (com.just.agentweb, not served): the hooks
// for the web page's own UI; the base shows nothing extra.
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
