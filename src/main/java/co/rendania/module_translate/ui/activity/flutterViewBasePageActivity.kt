package co.rendania.module_translate.ui.activity

import androidx.viewbinding.ViewBinding
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.comm.base.BaseActivity

/**
 * Base of a screen whose content is a FlutterBoost page added into its binding: the app's
 * BaseActivity (binding, view model, loading state, the init hooks).
 */
@Suppress("ClassName")
abstract class flutterViewBasePageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB, VM>()
