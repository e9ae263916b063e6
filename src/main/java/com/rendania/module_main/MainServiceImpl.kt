/*
 * Registers an empty MainService implementation with TheRouter's service provider.
 */
package com.rendania.module_main

import com.rendania.upup.comm.service.main.MainService
import com.therouter.inject.ServiceProvider

@ServiceProvider(returnType = MainService::class)
class MainServiceImpl: MainService
