/*
 * Builds one object chosen by the integer kind given to the constructor, each time the Callback's
 * invoke is called: list adapters, database boxes from NetworkClient.boxFor, paints, a Rect, an
 * interpolator or date formatters. Two kinds do work instead and return Unit: 18 makes sure the
 * crop cache directory exists, and 22 scans device audio into the shared
 * ScanResultStore.musicList. Kind is the only state kept, and each call creates a new instance.
 */
package app.factory

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Paint
import android.graphics.Rect
import android.provider.MediaStore
import android.view.animation.AccelerateInterpolator
import app.country.CountryListAdapter
import app.event.dispatch.ScanResultStore
import app.gift.highlight2.GiftHighLightAdapter
import app.gift2.ConfigState
import app.room.adapter.UserCardAdapter
import app.gift2.GiftConfigStore
import app.gift2.GiftVersionSaver
import app.gift2.Repository
import app.handler.CacheDirs
import app.holders.BannerItemDelegate
import app.profile.adapter.MedalAdapter2
import app.profile.adapter.UserRelationAdapter
import app.rank.ui2.RankListAdapter
import app.rank.ui2.RankRewardSectionAdapter
import app.room.adapter.MicDataAdapter
import app.room.ui2.RoomPartyAdapter
import voice.room.adapter.SeatAdapter
import callback.Callback
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.music.entity.ScanMusicEntity
import com.nw.nawa.voice.database.entity.CountryDBEntity
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity
import com.nw.nawa.voice.database.entity.MusicDBEntity
import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity
import com.nw.nawa.voice.database.entity.SplashDBEntity
import db.ListController
import app.network.NetworkClient
import app.util.FileUtil
import app.common.Logger2
import app.util.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ObjectFactory(private val kind: Int) : Callback {

    /**
     * Kinds 12 and 17 both give a new ListController, and any kind outside 0 to 28, negatives
     * included, gives a BannerItemDelegate.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> MedalAdapter2()
        1 -> RoomPartyAdapter()
        2 -> GiftConfigStore()
        3 -> NetworkClient.boxFor(CountryDBEntity::class)
        4 -> GiftVersionSaver()
        5 -> NetworkClient.boxFor(GiftVersionDBEntity::class)
        6 -> ConfigState()
        7 -> NetworkClient.boxFor(MusicDBEntity::class)
        8 -> UserCardAdapter()
        9 -> NetworkClient.boxFor(SearchHistoryDBEntity::class)
        10 -> Repository()
        11 -> NetworkClient.boxFor(SplashDBEntity::class)
        12 -> ListController()
        13 -> GiftHighLightAdapter()
        14 -> UserRelationAdapter()
        15 -> RankRewardSectionAdapter().apply { this.numbered = true }
        16 -> RankListAdapter()
        17 -> ListController()
        // The caller gets no object here, only the directory side effect.
        18 -> {
            FileUtil.ensureDirectory(CacheDirs.getCropDir())
            Unit
        }
        19 -> SeatAdapter()
        20 -> MicDataAdapter()
        21 -> AccelerateInterpolator()
        22 -> {
            // Scans the device's audio files into the shared music list
            val cursor: Cursor?
            val contentResolver: ContentResolver = ResourceUtils.getAppContext().getContentResolver()
            // The cursor is sorted by the IS_MUSIC column; if query returns null, the safe call
            // below skips the scan and nothing is added.
            cursor =
                contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    MediaStore.Audio.Media.IS_MUSIC
                )
            try {
                // Rows are appended without clearing the list first, so calling kind 22 twice adds
                // every track twice.
                cursor?.let {
                    while (it.moveToNext()) {
                        // getColumnIndexOrThrow throws if a column is missing; the catch below
                        // logs it and closes the cursor, and rows added before the failure stay in
                        // the list.
                        ScanResultStore.musicList.add(
                            ScanMusicEntity(
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)),
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)),
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)),
                                it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)),
                                it.getInt(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)),
                                it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)),
                                false
                            )
                        )
                    }
                    // Closes only on the success path; the catch block closes on failure.
                    it.close()
                }
            } catch (e: Exception) {
                Logger2.error(e)
                cursor?.close()
            }
            Unit
        }
        23 -> CountryListAdapter()
        // -0x1 is the ARGB value 0xFFFFFFFF, which is opaque white.
        24 -> Paint().apply { this.color = -0x1 }
        25 -> Paint().apply {
            // Converts 12 sp to pixels, so the text scales with the user's font size setting.
            this.textSize = ResourceUtils.spToPx(12.0f)
            this.isFakeBoldText = true
            this.color = ResourceUtils.getColor(R.color.colorPrimaryDark)
        }
        26 -> Rect()
        // Locale.ENGLISH keeps the digits and separators in ASCII whatever the device locale is.
        27 -> SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        28 -> SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        else -> BannerItemDelegate()
    }
}
