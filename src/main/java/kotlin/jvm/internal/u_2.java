package kotlin.jvm.internal;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * The Kotlin types that typeOf<...>() builds, under the compiled name the callers use: each
 * method hands on to the standard library's Reflection.
 */
public final class u_2 {
    private u_2() {
    }

    /** The non-null type of a class. */
    public static KType f(Class<?> type) {
        return Reflection.typeOf(type);
    }

    /** The nullable type of a class. */
    public static KType d(Class<?> type) {
        return Reflection.nullableTypeOf(type);
    }

    /** List of the given element type. */
    public static KType c(KTypeProjection element) {
        return Reflection.typeOf(List.class, element);
    }

    /** Map of the given key and value types. */
    public static KType e(KTypeProjection key, KTypeProjection value) {
        return Reflection.typeOf(Map.class, key, value);
    }

    /** A class with one type argument. */
    public static KType g(Class<?> type, KTypeProjection argument) {
        return Reflection.typeOf(type, argument);
    }

    /** The mutable form of a collection type (MutableList for List). */
    public static KType b(KType type) {
        return Reflection.mutableCollectionType(type);
    }
}
