package bindings

/** The binding of a medal tab page: its refresh layout and list. */
typealias MedalPageBinding = app.binding.FamilyTabBinding
