package api

import android.os.IBinder
import binder.StubProxy

/** Proxy of the remote API service. */
class ApiServiceProxy(remote: IBinder, descriptor: String) : StubProxy(remote, descriptor)
