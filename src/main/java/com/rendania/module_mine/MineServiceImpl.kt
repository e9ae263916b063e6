package com.rendania.module_mine

import com.therouter.inject.ServiceProvider
import com.rendania.upup.comm.service.mine.MineService

@ServiceProvider
fun theRouterServiceProvider(): MineService {
    return MineServiceImpl()
}
