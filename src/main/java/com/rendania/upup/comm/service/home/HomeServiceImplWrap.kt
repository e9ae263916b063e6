package com.rendania.upup.comm.service.home

import com.rendania.upup.comm.constant.TmkProductType
import com.therouter.TheRouter

/** The home module's [HomeService], found among the router's service providers. */
object HomeServiceImplWrap {

    var service: HomeService? = null
        get() = field ?: TheRouter.get(HomeService::class.java)?.also { field = it }

    fun getUserProduct(): TmkProductType? = service?.getUserProduct()
}
