/*
 * Maps each navigable page and service to a path of the form /group/name, where the first segment
 * names the owning module. Nested objects group the paths by module, so callers write
 * RouteUrl.Login.LoginActivity. Every full path here is distinct.
 */
package com.rendania.upup.comm.constant

object RouteUrl {

    object Main {
        const val MainService = "/module_main/MainService"
        const val MainTabActivity = "/module_main/MainTabActivity"
    }

    /**
     * Login.Welcome and Home.Welcome share a last segment but differ in group, so each resolves to
     * its own target.
     */
    object Login {
        const val LoginService = "/module_login/LoginService"
        const val Welcome = "/module_login/Welcome"
        const val LoginActivity = "/module_login/LoginActivity"
        const val Register = "/module_login/Register"
        const val NickName = "/module_login/NickName"
    }

    /**
     * Shared pages live under /library_comm rather than a /module_ prefix, unlike every other
     * group here.
     */
    object Comm {
        const val ControlPanel = "/library_comm/ControlPanel"
        const val CommWebActivity = "/library_comm/CommWebActivity"
    }

    object Home {
        const val HomeService = "/module_home/HomeService"
        const val Welcome = "/module_home/Welcome"
        const val Device = "/module_home/HomeDevice"
    }

    /**
     * TranslateLingcast and TranslateAudioConvert map to the last segments Lingcast and
     * AudioConvert, so the path cannot be guessed from the constant name.
     */
    object Translate {
        const val TranslateLingcast = "/module_translate/Lingcast"
        const val TransService = "/module_translate/TransService"
        const val TranslateFragment = "/module_translate/TranslateFragment"
        const val TranslateActivityMain = "/module_translate/TranslateActivityMain"
        const val TranslateInteractionActivity = "/module_translate/TranslateInteractionActivity"
        const val TranslateAudioConvert = "/module_translate/AudioConvert"
        const val TranslateFloatActivity = "/module_translate/TranslateFloatActivity"
    }

    /**
     * Each path's last segment equals its constant name.
     */
    object Mine {
        // 我的
        const val MineFragment = "/module_mine/MineFragment"
        // 服务
        const val MineService = "/module_mine/MineService"
        // 订阅
        const val MineSubscriptionActivity = "/module_mine/MineSubscriptionActivity"
        // 链接
        const val MineLinkActivity = "/module_mine/MineLinkActivity"
        // 反馈
        const val MineFeedBack = "/module_mine/MineFeedBack"
        // 翻译记录
        const val MineTransRecordActivity = "/module_mine/MineTransRecordActivity"
        // 翻译记录详情
        const val MineTransRecordDetailActivity = "/module_mine/MineTransRecordDetailActivity"
        // 支付
        const val MinePayActivity = "/module_mine/MinePayActivity"
    }

    /**
     * One and Two point to separate groups, /module_example and /module_example2, each with one
     * entry.
     */
    object One {
        const val OneHomeActivity = "/module_example/OneHomeActivity"
    }

    object Two {
        const val TwoHomeActivity = "/module_example2/TwoHomeActivity"
    }


}
