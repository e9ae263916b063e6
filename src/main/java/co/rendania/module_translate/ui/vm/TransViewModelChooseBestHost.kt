/*
 * Turns each route in the IpRouteBean into an EngineHost and lets DNSUtil fill in each host's
 * connect cost. It then stores the cheapest host in TransManager and passes it to setSpecificHost.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.speech.EngineHost
import co.rendania.tmkengine.utils.DNSUtil
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.IpRouteBean
import com.rendania.upup.comm.utils.TransManager

internal fun TransViewModel.chooseBestHost(bean: IpRouteBean) {
    val hosts = bean.routes.asSequence()
        .map { route ->
            EngineHost(route.ip, route.port)
        }
        .toMutableList()
    // Measures the connect cost of every host, then the cheapest one is picked
    DNSUtil.testConnectCost(hosts)
    // sortedBy sorts ascending and is stable, so index 0 holds the lowest connect_cost, and equal
    // costs keep their route order.
    val bestEngine = hosts.sortedBy { it.connect_cost }.let {
        it[0]
    }
    TransManager.setBestEngineInfo(Pair(bestEngine.ip, bestEngine.port))
    logD("set best ip = $bestEngine")
    setSpecificHost(bestEngine)
}
