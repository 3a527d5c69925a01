package types

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

/** Java reflection types for Kotlin types and classes, as the JSON parsing of responses needs them. */
@OptIn(ExperimentalStdlibApi::class)
object TypeHelper {
    /** The Java type of [type]; [forceWrapper] is kept for the callers' form, primitives box anyway. */
    @JvmStatic
    fun toJavaType(type: KType, forceWrapper: Boolean): Type = type.javaType

    /** The Java class of [kClass] (primitives as their wrapper classes). */
    @JvmStatic
    fun typeOf(kClass: KClass<*>, forceWrapper: Boolean): Type = kClass.javaObjectType

    /** [kClass], or a List of it when [isList]. */
    @JvmStatic
    fun buildType(kClass: KClass<*>, isList: Boolean): Type =
        if (isList) TypeToken.getParameterized(List::class.java, kClass.javaObjectType).type
        else kClass.javaObjectType

    /** The home region picked last (the region dialog marks it). */
    @JvmStatic
    var selectedRegion: com.nw.nawa.voice.business.profile.entity.RegionInfoVO?
        get() = app.home.HomeRegion.selected
        set(value) {
            app.home.HomeRegion.selected = value
        }

    /** The user's own room as the mine page loaded it last (null: none loaded, or no room). */
    @JvmStatic
    var mineRoomInfo: com.nw.nawa.voice.business.home.entity.HomeMineRoomInfo? = null

    @JvmStatic
    val mineInfo: com.nw.nawa.voice.business.home.entity.HomeMineRoomInfo?
        get() = mineRoomInfo
}
