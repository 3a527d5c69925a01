package net

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/** Resolves host names with the system, IPv4 addresses first. */
class AppDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(e) }
        }
        return addresses.sortedBy { if (it is java.net.Inet4Address) 0 else 1 }
    }
}
