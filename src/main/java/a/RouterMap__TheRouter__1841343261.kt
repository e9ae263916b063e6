/*
 * Registers two routes from the shared comm library with the router library: init calls the static
 * addRoute, which adds one RouteItem per path, and ROUTERMAP0 keeps a JSON array with one object
 * for each of those paths.
 */
package a

import androidx.annotation.Keep

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1841343261 : IRouterMapAPT {
  override fun init() {
    addRoute()
  }

  companion object {
    const val TAG: String = "Created by jdoe, and KSP Version is 1.2.4."

    const val ROUTERMAP0: String = "[{\"path\":\"/library_comm/CommWebActivity\",\"className\":\"com.timekettle.upup.comm.ui.CommWebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/library_comm/ControlPanel\",\"className\":\"com.timekettle.upup.comm.ui.CommControlActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    const val THEROUTER_APT_VERSION: String = "1.2.4"

    const val COUNT: Int = 1

    @JvmStatic
    fun addRoute() {
      addRouteItem(RouteItem("/library_comm/CommWebActivity", "com.rendania.upup.comm.ui.CommWebActivity", "", ""))
      // The path /library_comm/ControlPanel is paired with CommControlActivity, so the path is not
      // derived from the class name.
      addRouteItem(RouteItem("/library_comm/ControlPanel", "com.rendania.upup.comm.ui.CommControlActivity", "", ""))
    }
  }
}
