package params

/** The parameter map of a request, under the name the main tasks import. */
typealias RequestParams = app.params.HashCombiner
