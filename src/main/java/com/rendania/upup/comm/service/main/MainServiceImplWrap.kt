package com.rendania.upup.comm.service.main

import com.therouter.TheRouter

/** The main module's [MainService] ("/module_main/MainService"), found among the router's service providers. */
object MainServiceImplWrap {

    var service: MainService? = null
        get() = field ?: TheRouter.get(MainService::class.java)?.also { field = it }
}
