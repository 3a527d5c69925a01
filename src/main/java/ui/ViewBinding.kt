package ui

/** The room chat delegates (app.room.chat2) import the view-binding type under this name: it is androidx's ViewBinding. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
