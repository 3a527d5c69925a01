package converters

import app.transfer.Converter

/** A converter that hands its work to another one, [delegate]; HttpCallHandler unwraps these to reach the innermost converter. */
interface ConverterDelegate : Converter {
    val delegate: Converter
}
