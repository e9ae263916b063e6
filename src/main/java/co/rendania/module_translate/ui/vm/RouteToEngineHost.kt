/*
 * Maps a route to an EngineHost that carries only its ip and port.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.speech.EngineHost
import com.rendania.upup.comm.bean.Route

internal val RouteToEngineHost = { routeInfo: Route ->
    EngineHost(routeInfo.ip, routeInfo.port)
}
