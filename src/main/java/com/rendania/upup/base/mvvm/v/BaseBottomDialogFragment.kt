/*
 * onCreateView inflates the binding by reflection, not attached to the container, and returns its
 * root. onViewCreated then calls initView on it, so subclasses always work with a binding that is
 * already set.
 */
package com.rendania.upup.base.mvvm.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose content is the ViewBinding the subclass names; [initView] fills it. */
abstract class BaseBottomDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException, since it is
     * lateinit.
     */
    lateinit var mBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = inflateBinding(javaClass, inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.initView()
    }

    abstract fun VB.initView()
}
