package app.web

import com.just.agentweb.AgentWebUIControllerImplBase

/** The web pages' UI controller: AgentWeb's default one, with no extra dialogs. */
class WebPageUIController : AgentWebUIControllerImplBase()
