package com.nw.nawa.voice.business.svip.entity

/** One year offered in the SVIP rank's year picker; isSelect marks the chosen one. */
data class SelectYearEntity(
    var year: String,
    var isSelect: Boolean = false
)
