package app.factory

import app.profile.adapter.MedalGridAdapter

/** Makes an adapter of the profile page by [kind] (R8 merged factory); kind 0: the titles grid. */
class PhotoAdapterFactory(private val kind: Int) : () -> MedalGridAdapter {
    override fun invoke(): MedalGridAdapter = MedalGridAdapter()
}
