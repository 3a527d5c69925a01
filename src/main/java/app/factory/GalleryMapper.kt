/*
 * Turns a (code, data, message) result into one of two outcomes, picked by mode. In mode 0 a
 * gallery response becomes a list of GalleryUIEntity for the section named by type, and the
 * callback always gets a list, which is empty on failure. Any other mode stores a fighter item in
 * FighterUtil.ITEM_MAP under the key type and passes the item on. While gallery items are built,
 * medal, car, headwear and title entries also queue their animation files for download when
 * FeatureGate.enable is set.
 */
package app.factory

import app.FighterUtil
import app.gift.GiftAnimHelper
import app.util.FeatureGate
import app.util.ToastUtils
import com.nw.nawa.voice.business.profile.entity.GalleryEntity
import com.nw.nawa.voice.business.profile.entity.GalleryUIEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterItemEntity
import com.nw.nawa.voice.manager.resdown.FileResEntity

/**
 * In mode 0, type picks the gallery section; in other modes it is the cache key. mode decides
 * which result shape p2 holds.
 */
class GalleryMapper (val type: Int, val mode: Int, val callback: ((Any?) -> Any?)?) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            0 -> {
                val code = p1 as Int
                val data = p2 as GalleryEntity?
                if ((code == 200) && (data != null)) {
                    val items = ArrayList<GalleryUIEntity>()
                    // Types 0 to 4 map the gift wall, medals, cars, headwear and titles. Any other
                    // type leaves the list empty, but the callback still receives it.
                    when (type) {
                        0 -> {
                            // Gift entries carry a receive count and no animation URLs, so nothing
                            // is downloaded for them.
                            data.giftWalllist?.forEach { gift ->
                                items.add(GalleryUIEntity(type, gift.giftId, gift.picUrl, gift.giftName, gift.reciveCount))
                            }
                        }
                        1 -> {
                            data.medalList?.forEach { medal ->
                                items.add(GalleryUIEntity(type, medal.medalId, medal.picUrl, medal.medalName, vggUrl = medal.vggUrl, pagUrl = medal.pagUrl))
                                if (FeatureGate.enable) {
                                    GiftAnimHelper.download(FileResEntity(medal.vggUrl, pagUrl = medal.pagUrl))
                                }
                            }
                        }
                        2 -> {
                            data.giftCarList?.forEach { car ->
                                items.add(GalleryUIEntity(type, car.carId, car.picUrl, car.carName, car.days, car.vggUrl, car.mp4Url))
                                if (FeatureGate.enable) {
                                    GiftAnimHelper.download(FileResEntity(car.vggUrl, car.mp4Url))
                                }
                            }
                        }
                        3 -> {
                            data.headwearList?.forEach { headwear ->
                                items.add(GalleryUIEntity(type, headwear.headwearId, headwear.picUrl, headwear.headwearName, headwear.days, headwear.vggUrl))
                                if (FeatureGate.enable) {
                                    GiftAnimHelper.download(FileResEntity(headwear.vggUrl))
                                }
                            }
                        }
                        4 -> {
                            data.titleList?.forEach { title ->
                                items.add(GalleryUIEntity(type, title.medalId, title.picUrl, title.medalName, vggUrl = title.vggUrl))
                                if (FeatureGate.enable) {
                                    GiftAnimHelper.download(FileResEntity(title.vggUrl))
                                }
                            }
                        }
                    }
                    // In mode 0 callback must be non-null on both paths, because the !! throws
                    // otherwise.
                    callback!!.invoke(items)
                } else {
                    callback!!.invoke(ArrayList<GalleryUIEntity>())
                }
                Unit
            }
            else -> {
                // In this mode p3 must be a non-null String, since the cast below allows no null.
                val code = p1 as Int
                val data = p2 as FighterItemEntity?
                val msg = p3 as String
                if ((code == 200) && (data != null)) {
                    var index = type
                    // A later result for the same type replaces the cached entry for that key.
                    FighterUtil.ITEM_MAP[index] = data
                    if (callback != null) {
                        callback(data)
                    }
                } else if (msg.isNotEmpty()) {
                    // A failure with an empty message is dropped silently, and nothing reaches the
                    // callback.
                    ToastUtils.show(msg)
                }
                Unit
            }
        }
    }
}
