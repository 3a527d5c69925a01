/*
 * Wrapper holding a nullable, mutable list of country records.
 */
package com.nw.nawa.voice.manager.country

import androidx.annotation.Keep

@Keep
data class CountryListEntity(val allCountries: MutableList<CountryEntity>?)
