package com.rendania.upup.comm.service.home

import com.rendania.upup.comm.constant.TmkProductType

/** What the home module offers the others ("/module_home/HomeService"). */
interface HomeService {

    /** The translator product the user has chosen; null before a choice. */
    fun getUserProduct(): TmkProductType?
}
