package app.imcallbacks

import app.common.Logger2

/**
 * The outcome of an IM send (true when it went out), by kind: 19 the greeting a new family's
 * group gets when the family is created; a failed one is only logged.
 */
class ImResultCallback(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(sent: Boolean) {
        when (kind) {
            19 -> if (!sent) Logger2.debug("FamilyCreateF", "family greeting not sent")
        }
    }
}
