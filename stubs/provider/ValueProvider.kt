// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: gives a part of the runtime when asked.
package provider

fun interface ValueProvider {
    fun get(): Any
}
