package callbacks

import app.adapter.FamilyAdapter

/**
 * Shows a search's results in [adapter]; kind 27: the families found on the family page of the
 * search (FamilySearchDelegate). A null adapter (the page is gone) drops them.
 */
class AdapterResultCallback(private val kind: Int, private val adapter: FamilyAdapter?) : (Any?) -> Unit {
    override fun invoke(results: Any?) {
        adapter?.submitList(results as List<*>?)
    }
}
