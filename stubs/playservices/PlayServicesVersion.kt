// Stand-in for Play services' client version (Google sign-in is not available here).
package playservices

object PlayServicesVersion {
    /** The lowest Play services version the client works with. */
    const val code: Int = 12451000
}
