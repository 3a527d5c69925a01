/*
 * Country or region record with codes, image URL and English and Arabic names.
 */
package com.nw.nawa.voice.manager.country

import androidx.annotation.Keep

@Keep
data class CountryEntity(val regionId: Int,
                         val imgFileUrl: String?,
                         val regionCode: String?,
                         val nameEn: String?,
                         val nameAr: String?,
                         val simpleCode: String?,
                         var isSelect: Boolean = false) {

    companion object {
        //0是代表所有国家
        const val CODE_ALL = 0
    }
}
