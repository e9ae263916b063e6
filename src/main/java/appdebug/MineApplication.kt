package appdebug

import com.rendania.upup.base.BaseApp

/**
 * 自定义debug模式Application
 */
class MineApplication : BaseApp() {

}
