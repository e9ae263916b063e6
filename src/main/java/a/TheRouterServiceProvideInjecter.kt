package a

import android.content.Context
import androidx.annotation.Keep
import com.rendania.upup.comm.service.main.MainServiceImplWrap__TheRouter__Autowired
import com.rendania.upup.comm.service.mine.MineServiceImplWrap__TheRouter__Autowired
import com.rendania.upup.comm.service.trans.TransServiceImplWrap__TheRouter__Autowired
import com.therouter.TheRouter
import com.therouter.flow.Digraph

/**
 * What TheRouter's runtime calls to learn the app's routes, service providers and autowired
 * injectors (its Gradle plugin writes this class into an app; a Maven build has none, so it is
 * written here). [asm] true tells the runtime the tables are here, so it scans no dex file.
 */
@Keep
object TheRouterServiceProvideInjecter {

    @JvmField
    var asm = true

    private val serviceProviders = listOf(
        ServiceProvider__TheRouter__1012879639(),
        ServiceProvider__TheRouter__13687345(),
        ServiceProvider__TheRouter__515094137(),
        ServiceProvider__TheRouter__2077038932(),
    )

    /** The modules' @ServiceProvider tables, for TheRouter.get. */
    @JvmStatic
    fun trojan() {
        serviceProviders.forEach { TheRouter.routerInject.privateAddInterceptor(it) }
    }

    /** Fills the @Autowired fields of [obj] when it is one of the service wrappers. */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        MainServiceImplWrap__TheRouter__Autowired.autowiredInject(obj)
        MineServiceImplWrap__TheRouter__Autowired.autowiredInject(obj)
        TransServiceImplWrap__TheRouter__Autowired.autowiredInject(obj)
    }

    @JvmStatic
    fun addFlowTask(context: Context, digraph: Digraph) {
        serviceProviders.forEach { it.initFlowTask(context, digraph) }
    }

    /** The modules' route maps. */
    @JvmStatic
    fun initDefaultRouteMap() {
        RouterMap__TheRouter__1012879639.addRoute()
        RouterMap__TheRouter__13687345.addRoute()
        RouterMap__TheRouter__1841343261.addRoute()
        RouterMap__TheRouter__2077038932.addRoute()
        RouterMap__TheRouter__515094137.addRoute()
    }
}
