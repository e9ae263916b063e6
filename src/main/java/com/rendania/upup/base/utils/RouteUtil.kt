package com.rendania.upup.base.utils

import com.therouter.TheRouter

/** Opens the page registered under [path] in the router. */
fun startActivityByRoute(path: String) {
    TheRouter.build(path).navigation()
}

/**
 * Opens the subscription page; [fromPage] tells it which page sent the user
 * (the comm constants' FROM_PAGE extra).
 */
fun startSubscriptionRecommendPage(fromPage: Int) {
    TheRouter.build("/module_mine/MineSubscriptionActivity")
        .withInt("FROM_PAGE", fromPage)
        .navigation()
}
