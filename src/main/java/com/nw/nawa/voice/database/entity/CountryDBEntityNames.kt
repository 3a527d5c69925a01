package com.nw.nawa.voice.database.entity

import app.handler.LocaleUtils

/** The country's name in the app's language: the Arabic one for exactly "ar-AE", else the English one. */
fun CountryDBEntity.displayName(): String =
    if (LocaleUtils.getAppLanguage() == "ar-AE") nameAr else nameEn
