package panel

/** Takes a page of bills (BillEntity) once it has loaded: GiftLoadCallback kind 2 hands it on. */
fun interface BillLoadCallback : (List<*>) -> Any?
