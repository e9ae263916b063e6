package com.rendania.upup.base.mvvm.v

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.rendania.upup.base.listener.network.AutoRegisterNetListener
import com.rendania.upup.base.mvvm.vm.BaseViewModel

/**
 * Base of every screen: inflates the ViewBinding the subclass names, then runs the hooks in
 * order (status bar, toolbar, [initView], state observer, [initObserve], [initListener],
 * [initRequestData]). ActivityLifecycleCallbacksImpl keeps it on the stack and, if it is marked
 * @EventBusRegister, on the EventBus.
 */
abstract class BaseFrameActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) { inflateBinding(javaClass, layoutInflater) }

    abstract val mViewModel: VM

    /**
     * True: network changes reach [networkConnectChange] only while the screen is resumed.
     * False: from creation to destruction (e.g. for a screen that keeps working in a float window).
     */
    open var needAddLifecycleNetworkCallback: Boolean = true

    private var netListener: AutoRegisterNetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setStatusBar()
        initToolBar()
        mBinding.initView()
        initStateObserve()
        initObserve()
        initListener()
        initRequestData()
        val listener = AutoRegisterNetListener(this) { networkConnectChange(it) }
        netListener = listener
        if (needAddLifecycleNetworkCallback) lifecycle.addObserver(listener) else listener.register()
    }

    override fun onDestroy() {
        netListener?.clean()
        super.onDestroy()
    }

    abstract fun VB.initView()

    open fun initObserve() {}

    open fun initRequestData() {}

    open fun initListener() {}

    open fun setStatusBar() {}

    open fun initToolBar() {}

    /** Observes the view model's state; comm BaseActivity shows its loading dialog here. */
    open fun initStateObserve() {}

    /** The device's network came ([isConnected]) or went. */
    open fun networkConnectChange(isConnected: Boolean) {}
}
