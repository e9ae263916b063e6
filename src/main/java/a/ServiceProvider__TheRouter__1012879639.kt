/*
 * Answers TheRouter's service lookups for MainService: interception returns a new MainServiceImpl
 * only when asked for exactly that class with no parameters, and null for any other class or any
 * parameter.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.rendania.module_main.MainServiceImpl
import com.rendania.upup.comm.service.main.MainService
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor

/** The main module's @ServiceProvider table: MainService from MainServiceImpl. */
@Keep
class ServiceProvider__TheRouter__1012879639 : Interceptor {

    @Suppress("UNCHECKED_CAST")
    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? =
        if (clazz == MainService::class.java && params.isEmpty()) MainServiceImpl() as T else null

    /**
     * Empty body, so this table adds no flow tasks to the digraph.
     */
    override fun initFlowTask(context: Context, digraph: Digraph) {}
}
