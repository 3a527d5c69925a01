package V

import androidx.collection.ArrayMap

/** The small map of request parameters under its compiled name: an ArrayMap of the given capacity. */
@Suppress("ClassName")
open class f_2<K, V>(capacity: Int) : ArrayMap<K, V>(capacity)
