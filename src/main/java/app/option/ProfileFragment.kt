package app.option

import androidx.fragment.app.Fragment

/**
 * The option page's fragment, made on demand by app.chat.dialog.ObjectFactory (kind 0, beside its
 * OptionAdapter, kind 1). No code of the app calls into it.
 */
class ProfileFragment : Fragment()
