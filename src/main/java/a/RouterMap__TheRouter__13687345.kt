/*
 * Registers seven routes under /module_mine with the router library. The library-facing init only
 * delegates to the companion's addRoute, which is @JvmStatic so Java code can call it on the class
 * without an instance. Each addRouteItem call pairs a path string with a fully qualified class
 * name and passes empty strings as the last two RouteItem arguments. ROUTERMAP0 holds the same
 * seven paths as a JSON array string, one object per path with empty action and description and an
 * empty params map.
 */
package a

import androidx.annotation.Keep

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__13687345 : IRouterMapAPT {
  override fun init() {
    addRoute()
  }

  companion object {
    const val TAG: String = "Created by jdoe, and KSP Version is 1.2.4."

    const val ROUTERMAP0: String = "[{\"path\":\"/module_mine/MineFragment\",\"className\":\"com.timekettle.module_mine.ui.fragment.MineFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_mine/MineTransRecordDetailActivity\",\"className\":\"com.timekettle.module_mine.ui.activity.MineTransRecordDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_mine/MineTransRecordActivity\",\"className\":\"com.timekettle.module_mine.ui.activity.MineTransRecordActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_mine/MineSubscriptionActivity\",\"className\":\"com.timekettle.module_mine.ui.activity.MineSubscriptionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_mine/MinePayActivity\",\"className\":\"com.timekettle.module_mine.ui.activity.MinePayActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_mine/MineLinkActivity\",\"className\":\"com.timekettle.module_mine.ui.activity.MineLinkActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_mine/MineFeedBack\",\"className\":\"com.timekettle.module_mine.ui.activity.MineFeedBackActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    const val THEROUTER_APT_VERSION: String = "1.2.4"

    const val COUNT: Int = 1

    @JvmStatic
    fun addRoute() {
      // Routes are added in this order, one RouteItem per call.
      addRouteItem(RouteItem("/module_mine/MineFragment", "com.rendania.module_mine.ui.fragment.MineFragment", "", ""))
      addRouteItem(RouteItem("/module_mine/MineTransRecordDetailActivity", "com.rendania.module_mine.ui.activity.MineTransRecordDetailActivity", "", ""))
      addRouteItem(RouteItem("/module_mine/MineTransRecordActivity", "com.rendania.module_mine.ui.activity.MineTransRecordActivity", "", ""))
      addRouteItem(RouteItem("/module_mine/MineSubscriptionActivity", "com.rendania.module_mine.ui.activity.MineSubscriptionActivity", "", ""))
      addRouteItem(RouteItem("/module_mine/MinePayActivity", "com.rendania.module_mine.ui.activity.MinePayActivity", "", ""))
      addRouteItem(RouteItem("/module_mine/MineLinkActivity", "com.rendania.module_mine.ui.activity.MineLinkActivity", "", ""))
      // The registered path is its own key and need not match the class's simple name:
      // /module_mine/MineFeedBack is paired with MineFeedBackActivity.
      addRouteItem(RouteItem("/module_mine/MineFeedBack", "com.rendania.module_mine.ui.activity.MineFeedBackActivity", "", ""))
    }
  }
}
