/*
 * Turns on edge-to-edge drawing in place of the base class's status-bar setup. It then keeps the
 * root view padded by the current system-bar insets, so the page's content stays clear of the
 * status and navigation bars.
 */
package com.rendania.module_mine.ui.activity

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.rendania.module_mine.databinding.ActivityMineLinkBinding
import com.rendania.upup.base.mvvm.vm.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The link page (route /module_mine/MineLinkActivity): an empty page drawn edge to edge, its root
 * padded by the system bars.
 */
@AndroidEntryPoint
class MineLinkActivity : Hilt_MineLinkActivity<ActivityMineLinkBinding, EmptyViewModel>() {

    override val mViewModel: EmptyViewModel by viewModels()

    override fun setStatusBar() {
        enableEdgeToEdge()
    }

    override fun ActivityMineLinkBinding.initView() {
        ViewCompat.setOnApplyWindowInsetsListener(main) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding is replaced rather than added on each inset dispatch, so repeated callbacks
            // never make it grow.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
}
