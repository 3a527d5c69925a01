package network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import request.QueryParam
import java.util.regex.Pattern

/**
 * Construye una URL combinando path y query params extra
 */
abstract class UrlUtils {
    /**
     * Holds only a constant and a static initializer; the building logic lives in buildUrl.
     */
    companion object {
        const val DEFAULT_MODE = 0

        init {
            // Se compila al cargar la clase; el resultado no se guarda.
            Pattern.compile("(.*/)?(\\.|%2e|%2E){1,2}(/.*)?")
        }

        @JvmStatic
        fun buildUrl(baseUrl: String, extraQuery: List<QueryParam>?): HttpUrl {
            var resolvedUrl: HttpUrl = baseUrl.toHttpUrl()

            // A null or empty list returns the parsed base as is, without going through a builder.
            if (extraQuery.isNullOrEmpty()) {
                return resolvedUrl
            }
            // Nombre y valor se codifican con el juego de caracteres de query y se añaden por pares.
            val builder = resolvedUrl.newBuilder()
            for (qp in extraQuery) {
                val name = qp.name
                val value = qp.value?.toString()
                // The list is created on first use; names and values go in as adjacent pairs, and
                // a null value leaves a null slot.
                builder.addQueryParameter(name, value)
            }
            return builder.build()
        }
    }
}
