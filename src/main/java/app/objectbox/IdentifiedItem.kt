/*
 * Gives subclasses a mutable Long id, initially 0, and a String unique.
 */
package app.objectbox

abstract class IdentifiedItem {
    var id: Long = 0L
    var unique: String = ""
}
