/*
 * Asks for confirmation before deleting the account and reacts to the server's answer. The delete
 * button opens a confirm dialog whose confirm action calls reqLogout. logoutLiveData is observed
 * through the view's lifecycle owner. Only a successful state carrying true makes the host log
 * out. The binding exists only between onCreateView and onDestroyView.
 */
package com.rendania.module_mine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.FragmentMineAccountDeleteBinding
import com.rendania.module_mine.ui.activity.MineSettingActivity
import com.rendania.module_mine.ui.vm.MineAccountDeleteViewModel
import com.rendania.upup.base.ktx.observeLiveData
import com.rendania.upup.base.ktx.setOnSingleClickListener
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.dialog.DialogFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * Deleting the account, shown over the settings: the warnings, then, once the user confirms, the
 * server logs the account off and the app logs out to the login screen.
 */
@AndroidEntryPoint
class MineAccountDeleteFragment : Hilt_MineAccountDeleteFragment() {

    private var binding: FragmentMineAccountDeleteBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because binding is null then.
     */
    val mBinding: FragmentMineAccountDeleteBinding get() = binding!!

    val mViewModel: MineAccountDeleteViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMineAccountDeleteBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.cbDeleteAccount.setOnSingleClickListener {
            DialogFactory.createConfirmCancelDialog(
                requireContext(),
                content = getString(R.string.mine_confirm_delete_account),
                confirmCall = { mViewModel.reqLogout() }
            ).show()
        }
        viewLifecycleOwner.observeLiveData(mViewModel.logoutLiveData) {
            // Only SUCCESS with data true counts. A failure, any other status or false leaves the
            // user on this screen.
            if (it.status == StateData.DataStatus.SUCCESS && it.data == true) {
                (activity as? MineSettingActivity)?.logoutToLogin()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment stops holding the view. mBinding throws from here
        // on.
        binding = null
        super.onDestroyView()
    }
}
