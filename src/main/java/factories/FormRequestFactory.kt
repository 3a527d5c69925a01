package factories

import net.rentarex.HttpRequest
import net.rentarex.HttpRequestFactory

/** A request sent as a form (multipart when it has parts); its upload progress can be watched through its FormRequestBuilder. */
open class FormRequestFactory(url: String) : HttpRequestFactory(url, "POST", HttpRequest.FORM)
