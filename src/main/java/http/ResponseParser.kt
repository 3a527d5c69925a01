package http

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The type a request's answer data is read as: [T] with its type arguments (a List of entities,
 * say). [nullable] tells whether the answer may come without data; the reader gives null data then,
 * whichever is asked.
 */
inline fun <reified T> responseParser(@Suppress("UNUSED_PARAMETER") nullable: Boolean): Type =
    object : TypeToken<T>() {}.type
