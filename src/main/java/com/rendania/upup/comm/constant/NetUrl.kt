/*
 * Fixed server addresses: API hosts per environment, which DINetworkModule picks from (RELEASE_URL
 * as the getBaseUrl fallback, the three *_NEW_URL values in getNewBaseUrl), an analytics endpoint
 * and web page addresses.
 */
package com.rendania.upup.comm.constant

object NetUrl {
    // 测试环境
    const val DEV_URL = "http://192.168.8.40:24724"

    // 旧版测试环境
    const val TEST_URL = "https://test-api.service-test.example"

    // 旧版正式环境
    const val RELEASE_URL = "https://internal-apis-and-pages.service.example:30013"

    // 新版正式环境
    const val RELEASE_NEW_URL = "https://api-jp.service.example"

    // 新版测试环境
    const val TEST_NEW_URL = "https://test-lt-api.service-test.example"

    // 新版UAT环境
    const val UAT_NEW_URL = "https://test-api-jp.service.example"
    /**
     * Holds the same address as UAT_NEW_URL.
     */
    const val UAT_URL = "https://test-api-jp.service.example"


    //神策数据收集服务器地址
    const val SA_SERVER_URL = "https://analytics.service.example/sa?project=default"

    //鱼仔页面
    const val FISH_URL_CN = "https://product.example/fish"

    const val ITEM_INFO_QA = "https://product.example/durationPackage"

    const val agreementUrlZh = "https://product.example/LTusers"
    const val privacyUrlZh = "https://product.example/privacyPolicy"

    // 官网地址
    const val OFFICIAL_WEBSITE_ADDRESS_CN = "product.example"
    /**
     * Both website constants hold the same string and, unlike the addresses above, carry no
     * scheme.
     */
    const val OFFICIAL_WEBSITE_ADDRESS_OVERSEA = "product.example"
}
