package transfer

/** The OkHttp tag a request's transfer carries (HttpRequest.transferValue); HttpCallHandler puts it under this class. */
open class TransferTag
