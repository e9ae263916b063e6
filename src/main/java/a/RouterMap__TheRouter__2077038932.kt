/*
 * Registers five translation routes with the router library. init runs addRoute, which adds one
 * RouteItem per path in the order listed, and these class names sit under a co. prefix rather than
 * com. ROUTERMAP0 lists the same five paths as a JSON array, each object with empty action and
 * description and an empty params map.
 */
package a

import androidx.annotation.Keep

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__2077038932 : IRouterMapAPT {
  override fun init() {
    addRoute()
  }

  companion object {
    const val TAG: String = "Created by jdoe, and KSP Version is 1.2.4."

    const val ROUTERMAP0: String = "[{\"path\":\"/module_translate/TranslateFragment\",\"className\":\"co.timekettle.module_translate.ui.fragment.TranslateFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_translate/Lingcast\",\"className\":\"co.timekettle.module_translate.ui.activity.TranslateLingcastActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_translate/TranslateInteractionActivity\",\"className\":\"co.timekettle.module_translate.ui.activity.TranslateInteractionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_translate/TranslateFloatActivity\",\"className\":\"co.timekettle.module_translate.ui.activity.TranslateFloatActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_translate/AudioConvert\",\"className\":\"co.timekettle.module_translate.ui.activity.AudioConvertActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    const val THEROUTER_APT_VERSION: String = "1.2.4"

    const val COUNT: Int = 1

    @JvmStatic
    fun addRoute() {
      // A fragment class is registered exactly like the activities below; the call passes no
      // argument that tells a fragment from an activity.
      addRouteItem(RouteItem("/module_translate/TranslateFragment", "co.rendania.module_translate.ui.fragment.TranslateFragment", "", ""))
      // Short paths such as /module_translate/Lingcast and /module_translate/AudioConvert are keys
      // in their own right and do not follow the class names TranslateLingcastActivity and
      // AudioConvertActivity.
      addRouteItem(RouteItem("/module_translate/Lingcast", "co.rendania.module_translate.ui.activity.TranslateLingcastActivity", "", ""))
      addRouteItem(RouteItem("/module_translate/TranslateInteractionActivity", "co.rendania.module_translate.ui.activity.TranslateInteractionActivity", "", ""))
      addRouteItem(RouteItem("/module_translate/TranslateFloatActivity", "co.rendania.module_translate.ui.activity.TranslateFloatActivity", "", ""))
      addRouteItem(RouteItem("/module_translate/AudioConvert", "co.rendania.module_translate.ui.activity.AudioConvertActivity", "", ""))
    }
  }
}
