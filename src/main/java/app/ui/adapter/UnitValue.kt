package app.ui.adapter

/** A fresh holder of one flag (what MultiTypeHelper's provider 0 makes). */
class UnitValue(@JvmField var flag: Boolean)
