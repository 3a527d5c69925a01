/*
 * Answers with Unit for three kinds of result, picked by the type fixed at construction. Type 0
 * acts on a MainFragment request: it starts one AnimPlayTask per page id with a shared counter,
 * opens a WebShareFragment, or asks for image and camera permissions. Type 1 applies a theme
 * config to the tabs and child fragments. Any other type records the audit flag from a version
 * check, then shows the update dialog or runs the home sign check.
 */
package app.main

import android.Manifest
import android.os.Build
import app.action.ActionCallback
import app.anniversary2.AppVersionDialog
import app.callback.CallbackInterface
import app.config.ConfigHolder
import anim2.AnimPlayTask
import app.event.dispatch.PopupHelper
import app.glide.GlideRequestOptions
import app.image.GlideRequestManager
import app.image.ImageLoader
import app.json.AppDispatchers
import app.medal.ResultHandler
import app.screen.ListScreen
import app.share.WebShareFragment
import util.ActivityStack
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.entity.AppThemeConfigEntity
import com.nw.nawa.voice.business.main.entity.VersionEntity
import java.util.concurrent.atomic.AtomicInteger

class ThemeAndVersionHandler(val target: MainFragment, val type: Int): CallbackInterface {
   override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      when (type) {
         0 -> {

            // Arguments are positional: p1 is the action code, p2 the keyword, p3 the id list; a
            // wrong type, or null p1 or p3, fails the cast.
            val dispatchThings = p1 as Int
            val keyWord = p2 as String?
            val selectRecentList = p3 as List<*>

            when (dispatchThings) {
               1 -> {
                  // Loading is shown only when there is at least one id; an empty list starts no
                  // task and shows nothing.
                  if (selectRecentList.isNotEmpty()) target.showLoading(true)
                  var countdown = selectRecentList.size
                  // One AtomicInteger, seeded with the list size, is handed to every task, so all
                  // tasks share a single count; three ids give a counter starting at 3.
                  val counter = AtomicInteger(countdown)
                  val str = keyWord
                  selectRecentList.forEach {
                     val pageId = (it as Number).toInt()
                     // A null keyword reaches the task as an empty string, along with the whole id
                     // list and the fragment.
                     AppDispatchers.execute(AnimPlayTask(pageId, counter, str ?: "", selectRecentList, target))
                  }
               }
               2-> {
                  WebShareFragment().apply {
                     searchText = keyWord ?: ""
                     target.showFragment(this)
                  }
               }
               3 -> {
                  // From API 33 on READ_MEDIA_IMAGES replaces the first entry; CAMERA is asked for
                  // in both cases.
                  var requiredPermissions =
                     if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                           "STORAGE",
                           "CAMERA"
                        )
                     } else {
                        arrayOf(
                           Manifest.permission.READ_MEDIA_IMAGES,
                           "CAMERA"
                        )
                     }

                  ListScreen.requestPermissions(requiredPermissions, ActionCallback(16), ResultHandler(19, target))
               }
            }

            return Unit
         }

         1-> {
            val code = p1 as Int
            val config = p2 as AppThemeConfigEntity?

            if (code == 200) {
               if (config != null) {
                  target.themeConfig = config
                  //预加载图片到缓存
                  val homeCheckIcon = config.homeCheckIcon
                  val discoveryCheckIcon = config.discoveryCheckIcon
                  val msgCheckIcon = config.msgCheckIcon
                  val meCheckIcon = config.meCheckIcon
                  ImageLoader.loadImageWithPriority(homeCheckIcon, Priority.IMMEDIATE )
                  ImageLoader.loadImageWithPriority(discoveryCheckIcon, Priority.IMMEDIATE )
                  ImageLoader.loadImageWithPriority(msgCheckIcon, Priority.IMMEDIATE )
                  ImageLoader.loadImageWithPriority(meCheckIcon, Priority.IMMEDIATE )
                  //设置底部导航栏
                  target.binding?.let {
                     ImageLoader.loadScaledImage(
                        imgUrl = config.bottomNavBgUrl,
                        imageView = it.bottomNavBg
                     )
                  }
                  // Only the tab already current is reselected; a currentTab outside 0 to 3
                  // matches no case and is left as it is.
                  when (target.currentTab) {
                     0 -> {
                        target.selectHomeTab()
                     }
                     1 -> {
                        target.selectDiscoveryTab()
                     }
                     2 -> {
                        target.selectMsgTab()
                     }
                     3 -> {
                        target.selectMeTab()
                     }
                  }
                  // Each child fragment is updated only if it and its binding exist; home,
                  // discovery and msg all load topNavBgUrl with identical options.
                  target.homeFragment?.binding?.let {
                     val topNavBgUrl = config.topNavBgUrl
                     val imageView = it.topNavBg
                     val options = GlideRequestOptions().centerCrop()
                        .placeholder(R.drawable.image_default_smail)
                        .error(R.drawable.image_default_smail)
                        .priority(Priority.IMMEDIATE)
                     (Glide.with(imageView.context) as GlideRequestManager).load(topNavBgUrl).apply(options).into(imageView)
                  }
                  target.discoveryFragment?.binding?.let {
                     val topNavBgUrl = config.topNavBgUrl
                     val imageView = it.topNavBg
                     val options = GlideRequestOptions().centerCrop()
                        .placeholder(R.drawable.image_default_smail)
                        .error(R.drawable.image_default_smail)
                        .priority(Priority.IMMEDIATE)
                     (Glide.with(imageView.context) as GlideRequestManager).load(topNavBgUrl).apply(options).into(imageView)
                  }
                  target.msgFragment?.binding?.let {
                     val topNavBgUrl = config.topNavBgUrl
                     val imageView = it.topNavBg
                     val options = GlideRequestOptions().centerCrop()
                        .placeholder(R.drawable.image_default_smail)
                        .error(R.drawable.image_default_smail)
                        .priority(Priority.IMMEDIATE)
                     (Glide.with(imageView.context) as GlideRequestManager).load(topNavBgUrl).apply(options).into(imageView)
                  }

                  // The me tab differs: it loads meTopNavBgUrl into meTopNavBg and falls back to
                  // me_image_default.
                  target.meFragment?.binding?.let {
                     val meTopNavBg = config.meTopNavBgUrl
                     val imageView = it.meTopNavBg
                     val options = GlideRequestOptions().centerCrop()
                        .placeholder(R.drawable.me_image_default)
                        .error(R.drawable.me_image_default)
                        .priority(Priority.IMMEDIATE)
                     (Glide.with(imageView.context) as GlideRequestManager).load(meTopNavBg).apply(options).into(imageView)
                  }
               }
            }
            return Unit
         }

         else -> {
            val code = p1 as Int
            // The audit flag below is written even on a failed code; it is true only for a
            // non-null entity whose auditVersion is true.
            val entity = p2 as VersionEntity?

            ConfigHolder.auditVersion = entity?.auditVersion == true

            // Otherwise, for example code 500 or needShow false, the home fragment's sign check
            // runs instead, if that fragment exists.
            if (code == 200 && entity!= null && entity.needShow) {
               val action = MainCallback(target, 3)
               val activity = ActivityStack.topActivity()!!
               val dialog = AppVersionDialog(activity)
               dialog.versionEntity = entity
               dialog.confirmAction = action
               // Both flags are false only for showType 3; any other value, such as 1, passes true
               // and true.
               PopupHelper.showPopupCenterInside(activity, dialog, entity.showType != 3, entity.showType != 3)
            } else {
               target.homeFragment?.checkUserSign()
            }
            return Unit
         }
      }
   }
}
