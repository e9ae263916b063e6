/*
 * Registers three login routes with the router library: init calls the static addRoute, which adds
 * one RouteItem per path with empty third and fourth arguments, and ROUTERMAP0 describes the three
 * paths as a JSON array string.
 */
package a

import androidx.annotation.Keep

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__515094137 : IRouterMapAPT {
  override fun init() {
    addRoute()
  }

  companion object {
    const val TAG: String = "Created by jdoe, and KSP Version is 1.2.4."

    const val ROUTERMAP0: String = "[{\"path\":\"/module_login/Register\",\"className\":\"com.timekettle.module_login.ui.activity.LoginRegisterActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_login/Welcome\",\"className\":\"com.timekettle.module_login.ui.activity.LoginActivityWelcome\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/module_login/LoginActivity\",\"className\":\"com.timekettle.module_login.ui.activity.LoginActivityEmail\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    const val THEROUTER_APT_VERSION: String = "1.2.4"

    const val COUNT: Int = 1

    @JvmStatic
    fun addRoute() {
      addRouteItem(RouteItem("/module_login/Register", "com.rendania.module_login.ui.activity.LoginRegisterActivity", "", ""))
      addRouteItem(RouteItem("/module_login/Welcome", "com.rendania.module_login.ui.activity.LoginActivityWelcome", "", ""))
      // Path and class names differ here: /module_login/LoginActivity is paired with
      // LoginActivityEmail, just as /module_login/Welcome is paired with LoginActivityWelcome.
      addRouteItem(RouteItem("/module_login/LoginActivity", "com.rendania.module_login.ui.activity.LoginActivityEmail", "", ""))
    }
  }
}
