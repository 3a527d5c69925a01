/*
 * Immutable value holding a dataset id, an endpoint URL and an access key.
 */
package app.jalrinia

    data class JalriNiaCredentials(
        val datasetID: String,
        val jalriNiaURL: String,
        val accessKey: String
    )
