/*
 * Links a tab id and a nullable name to its country list.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.manager.country.CountryEntity

@Keep
data class RegionTabEntity(val tabId: Int, val tabName: String?, val listCountry: List<CountryEntity>?)
