/*
 * Answers TheRouter's service lookups for TransService: interception returns a new
 * TransServiceImpl from module_translate's theRouterServiceProvider, only when asked for exactly
 * that class with no parameters, and null for any other class or any parameter.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import co.rendania.module_translate.theRouterServiceProvider
import com.rendania.upup.comm.service.trans.TransService
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor

/** The translate module's @ServiceProvider table: TransService from TransServiceImplKt. */
@Keep
class ServiceProvider__TheRouter__2077038932 : Interceptor {

    @Suppress("UNCHECKED_CAST")
    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? =
        if (clazz == TransService::class.java && params.isEmpty()) theRouterServiceProvider() as T else null

    /**
     * Empty body, so this table adds no flow tasks to the digraph.
     */
    override fun initFlowTask(context: Context, digraph: Digraph) {}
}
