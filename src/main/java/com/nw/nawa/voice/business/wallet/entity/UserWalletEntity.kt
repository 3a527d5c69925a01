/*
 * Parcelable wallet snapshot that can travel in an Intent or Bundle; goldNum is a var, so it can
 * be changed in place.
 */
package com.nw.nawa.voice.business.wallet.entity

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserWalletEntity(
    val diamondNum: String = "0",//钻石余额
    var goldNum: Long, //钱包余额
    val redbeanNum: String = "0",
    val uid: Int,
) : Parcelable
