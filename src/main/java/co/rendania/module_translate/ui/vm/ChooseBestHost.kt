/*
 * Turns each route into an EngineHost and runs DNSUtil.testConnectCost over the list. It then
 * picks the host with the lowest connect_cost and records it in TransManager and on the view
 * model.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.tmkengine.utils.DNSUtil
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.IpRouteBean
import com.rendania.upup.comm.utils.TransManager

internal suspend fun TransFloatViewModel.chooseBestHost(ipRouteBean: IpRouteBean) {
    val hosts = ipRouteBean.routes.asSequence().map(RouteToEngineHost).toMutableList()
    DNSUtil.testConnectCost(hosts)
    // Lowest measured connect cost first
    val newHosts = hosts.sortedWith(EngineHostConnectCostComparator)
    // Routes must not be empty, or indexing [0] throws.
    val host = newHosts[0]
    TransManager.setBestEngineInfo(host.ip to host.port)
    logD("set best ip = $host")
    setSpecificHost(host)
}
