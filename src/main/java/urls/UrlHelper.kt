package urls

/** Makes resource paths full URLs. */
typealias UrlHelper = url.UrlHelper
