/*
 * Fills the service field of a TransServiceImplWrap with a TransService by offering the field's
 * description to every registered router parser in turn. The description carries the route key and
 * marks the field as optional. Exceptions from a parser are swallowed so the loop continues, and
 * they are printed only in debug mode.
 */
package com.rendania.upup.comm.service.trans

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
public object TransServiceImplWrap__TheRouter__Autowired {
  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Objects of other types pass through without any change.
    if (obj is TransServiceImplWrap) {
      val autowiredInstance: TransServiceImplWrap = obj
      for (parser in TheRouter.parserList) {
        try {
          val service = parser.parse<TransService>(TransService::class.java.name,
              autowiredInstance,
              AutowiredItem(
          type = "com.rendania.upup.comm.service.trans.TransService",
          key = "/module_translate/TransService",
          id = 0x0,
          args = "",
          className = "com.rendania.upup.comm.service.trans.TransServiceImplWrap",
          fieldName = "service",
          required = false,
          description = "No desc.")
          )
          // A null result never clears a value set by an earlier parser, and the last non-null
          // result wins.
          if (service != null) {
            autowiredInstance.service = service
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }

  @JvmStatic
  public val TAG: String = "Created by routerdev, and KSP Version is 1.2.4."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.2.4"
}
