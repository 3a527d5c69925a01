package fetch

/** The fetch answer under the name some fetchers import: the same type as [app.fetch.FetchCallback]. */
typealias FetchCallback = app.fetch.FetchCallback
