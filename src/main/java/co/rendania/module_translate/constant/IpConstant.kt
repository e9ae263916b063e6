/*
 * Holds one shared, mutable IpRouteBean, null until some code assigns it.
 */
package co.rendania.module_translate.constant

import com.rendania.upup.comm.bean.IpRouteBean

object IpConstant {

    var mIpRouteBean: IpRouteBean? = null
}
