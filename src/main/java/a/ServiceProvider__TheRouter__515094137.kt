/*
 * Answers TheRouter's service lookups for LoginService: interception returns what module_login's
 * theRouterServiceProvider gives, only when asked for exactly that class with no parameters, and
 * null for any other class or any parameter.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.rendania.module_login.theRouterServiceProvider
import com.rendania.upup.comm.service.login.LoginService
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor

/** The login module's @ServiceProvider table: LoginService from LoginServiceImplKt. */
@Keep
class ServiceProvider__TheRouter__515094137 : Interceptor {

    @Suppress("UNCHECKED_CAST")
    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? =
        if (clazz == LoginService::class.java && params.isEmpty()) theRouterServiceProvider() as T else null

    /**
     * Empty body, so this table adds no flow tasks to the digraph.
     */
    override fun initFlowTask(context: Context, digraph: Digraph) {}
}
