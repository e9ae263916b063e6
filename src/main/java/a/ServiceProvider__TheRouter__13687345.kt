/*
 * Answers TheRouter's service lookups for MineService: interception returns what module_mine's
 * theRouterServiceProvider gives, only when asked for exactly that class with no parameters, and
 * null for any other class or any parameter.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.rendania.module_mine.theRouterServiceProvider
import com.rendania.upup.comm.service.mine.MineService
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor

/** The mine module's @ServiceProvider table: MineService from MineServiceImplKt. */
@Keep
class ServiceProvider__TheRouter__13687345 : Interceptor {

    @Suppress("UNCHECKED_CAST")
    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? =
        if (clazz == MineService::class.java && params.isEmpty()) theRouterServiceProvider() as T else null

    /**
     * Empty body, so this table adds no flow tasks to the digraph.
     */
    override fun initFlowTask(context: Context, digraph: Digraph) {}
}
