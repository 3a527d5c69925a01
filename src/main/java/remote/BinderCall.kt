package remote

/** A call made on a service client; [completion] is completed when it is done. */
interface BinderCall {
    fun accept(client: Any, completion: Any)
}
