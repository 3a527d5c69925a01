package http

/** A parsed http or https URL. */
typealias WebUrl = okhttp3.HttpUrl
