/*
 * Registers one navigation route with the router library: init runs the static addRoute, which
 * adds a RouteItem pairing the path /module_main/MainTabActivity with a class name, and ROUTERMAP0
 * keeps a JSON array describing that path.
 */
package a

import androidx.annotation.Keep

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1012879639 : IRouterMapAPT {
  override fun init() {
    addRoute()
  }

  companion object {
    const val TAG: String = "Created by jdoe, and KSP Version is 1.2.4."

    const val ROUTERMAP0: String = "[{\"path\":\"/module_main/MainTabActivity\",\"className\":\"com.timekettle.module_main.ui.activity.MainTabActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    const val THEROUTER_APT_VERSION: String = "1.2.4"

    const val COUNT: Int = 1

    @JvmStatic
    fun addRoute() {
      addRouteItem(RouteItem("/module_main/MainTabActivity", "com.rendania.module_main.ui.activity.MainTabActivity", "", ""))
    }
  }
}
