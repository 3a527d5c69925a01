package app.transfer

/**
 * Turns a response body into the type a request asks for; a request carries its converter as the
 * OkHttp tag under this class (network.ResponseConverters.readBody reads it there).
 */
interface Converter
