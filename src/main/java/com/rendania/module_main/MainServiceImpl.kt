package com.rendania.module_main

import com.rendania.upup.comm.service.main.MainService

/**
 * Overrides nothing and relies entirely on MainService's defaults.
 */
class MainServiceImpl: MainService
