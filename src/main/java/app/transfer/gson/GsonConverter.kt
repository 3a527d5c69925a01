package app.transfer.gson

import app.transfer.Converter
import com.google.gson.Gson

/** The converter that reads JSON bodies with [gson]. */
class GsonConverter(@JvmField val gson: Gson) : Converter
