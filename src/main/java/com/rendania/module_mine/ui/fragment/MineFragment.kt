/*
 * Builds the person tab from several server answers held in MineViewModel. onViewCreated wires the
 * views, registers the observers and then sends four requests. Each answer updates its own part:
 * the user answer sets the name and ends the refresh, the duration answer sets the card's time,
 * the benefit answer picks the card again and sets its expiry, and the storage answer fills the
 * duration card. The cards sit in view stubs that showCard inflates on demand. The redemption
 * dialog calls reqConvertCard and is closed when the result arrives. onDestroyView cancels
 * requests and drops the binding and card references.
 */
package com.rendania.module_mine.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.rendania.module_translate.ui.fragment.FragmentClickListener
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.LayoutDomesticDurationBinding
import com.rendania.module_mine.databinding.LayoutGoogleDurationBinding
import com.rendania.module_mine.databinding.LayoutGoogleSubscriptionBinding
import com.rendania.module_mine.databinding.MineFragmentHomeBinding
import com.rendania.module_mine.tools.MineManager
import com.rendania.module_mine.ui.activity.MineSettingActivity
import com.rendania.module_mine.ui.util.DialogUtil
import com.rendania.module_mine.ui.vm.MineViewModel
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.observeLiveData
import com.rendania.upup.base.ktx.setOnSingleClickListener
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.ChannelHelper
import com.rendania.upup.base.utils.startActivityByRoute
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.utils.isMember
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.rendania.upup.comm.R as CommR

/**
 * The person tab (route /module_mine/MineFragment): the user's name, one card (on the google
 * channel the subscription card for members and the duration card otherwise; elsewhere the
 * domestic card), the menu rows and pull-to-refresh, which asks the server again.
 */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {

    private var binding: MineFragmentHomeBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because binding is null
     * there.
     */
    val mBinding: MineFragmentHomeBinding get() = binding!!

    val mViewModel: MineViewModel by viewModels()

    /**
     * Bindings of the inflated stubs. Each stays null until showCard first needs its card, and is
     * reset with the view.
     */
    private var durationCard: LayoutGoogleDurationBinding? = null
    private var subscriptionCard: LayoutGoogleSubscriptionBinding? = null
    private var domesticCard: LayoutDomesticDurationBinding? = null
    /**
     * The last redemption dialog opened, kept so that the convert result can dismiss it.
     */
    private var redeemDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MineFragmentHomeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        requestData()
    }

    override fun onDestroyView() {
        // The view model is asked to cancel its requests before the view references are dropped.
        mViewModel.reqAllCancel()
        binding = null
        // The card bindings point into the destroyed view, so they go too. showCard inflates the
        // stubs again for the next view.
        durationCard = null
        subscriptionCard = null
        domesticCard = null
        super.onDestroyView()
    }

    private fun initView() = with(mBinding) {
        // Shows the stored nickname, or the email when there is no nickname. With no stored user
        // the name is empty until userLiveData answers.
        tvUserName.text = LoginServiceImplWrap.getUserInfo()?.let { it.nickname ?: it.email }
        vSwipeRefreshLayout.setOnRefreshListener { onMineRefresh(this@MineFragment, it) }
        llPerson.setOnClickListener(FragmentClickListener(2))
        tvAccountSetting.setOnClickListener(FragmentClickListener(3))
        tvFeedBack.setOnClickListener(FragmentClickListener(4))
        tvTranslateRecord.setOnSingleClickListener { startActivityByRoute(RouteUrl.Mine.MineTransRecordActivity) }
        tvDurationDetail.setOnSingleClickListener { startMineActivity(DURATION_DETAILS_ACTIVITY) }
        ivScanCode.setOnSingleClickListener { startMineActivity(SCAN_CODE_ACTIVITY) }
        tvRedemptionTime.setOnSingleClickListener {
            // The dialog hands the entered code and itself to reqConvertCard.
            redeemDialog = DialogUtil.createRedemptionTimeDialog(requireContext()) { code, dialog -> mViewModel.reqConvertCard(code, dialog) }
                .apply { show() }
        }
        tvContactUs.setOnSingleClickListener {
            // ACTION_SENDTO with a mailto URI targets mail apps, addressed to the app's contact
            // email string.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.mine_rendania_email))))
        }
        // No screen of the app edits custom words yet.
        tvCustomWords.gone()
        // The first card is picked from the membership state known now. Each benefit answer calls
        // showCard again.
        showCard()
    }

    private fun initObserve() {
        viewLifecycleOwner.observeLiveData(mViewModel.convertCardResult) {
            redeemDialog?.dismiss()
            // Every convert result closes the redemption dialog and shows the total duration. The
            // success dialog's callback asks for the duration again so the card can update.
            DialogUtil.createRedemptionSuccessDialog(requireContext(), it.totalDuration) { mViewModel.reqUserDurationInfo() }.show()
        }
        viewLifecycleOwner.observeLiveData(mViewModel.userLiveData) { state ->
            mBinding.vSwipeRefreshLayout.finishRefresh()
            state.data?.let { mBinding.tvUserName.text = it.nickname ?: it.email }
        }
        viewLifecycleOwner.observeLiveData(mViewModel.durationLiveData) { state ->
            state.data?.let { showDuration(it.duration) }
        }
        viewLifecycleOwner.observeLiveData(mViewModel.benefitLiveData) { state ->
            showCard()
            state.data?.benefitExpireTime?.let { expire ->
                subscriptionCard?.tvExpireTime?.text = getString(
                    CommR.string.mine_expired_time, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expire)))
            }
        }
        viewLifecycleOwner.observeLiveData(mViewModel.myStorageLiveData) { state ->
            state.data?.let {
                // Storage goes only to the duration card. While that card is not inflated,
                // durationCard is null and the answer is dropped.
                durationCard?.tvStorageCurrent?.text = it.usedStorage
                durationCard?.tvMineStorage?.text = getString(CommR.string.mine_storage, it.totalStorage)
            }
        }
    }

    private fun requestData() {
        mViewModel.reqUserInfo()
        mViewModel.reqUserDurationInfo()
        mViewModel.reqBenefitData()
        mViewModel.reqCurrentStorage()
    }

    /** Shows the card of the channel and membership; each stub is inflated the first time its card shows. */
    private fun showCard() {
        val google = ChannelHelper.isGoogle()
        // Membership counts only on the google channel. Elsewhere the domestic card is chosen
        // whatever the membership.
        val member = google && isMember()
        if (member && subscriptionCard == null) {
            // A ViewStub can be inflated only once, so the null checks make each stub inflate at
            // most once per view. After that, only visibility changes.
            subscriptionCard = LayoutGoogleSubscriptionBinding.bind(mBinding.stubGoogleSubscription.inflate())
            subscriptionCard!!.main.setOnSingleClickListener { startActivityByRoute(RouteUrl.Mine.MineSubscriptionActivity) }
        }
        if (google && !member && durationCard == null) {
            durationCard = LayoutGoogleDurationBinding.bind(mBinding.stubGoogleDuration.inflate())
            durationCard!!.tvDurationDetail.setOnSingleClickListener { startMineActivity(DURATION_DETAILS_ACTIVITY) }
            durationCard!!.main.setOnSingleClickListener { startMineActivity(DURATION_ACTIVITY) }
        }
        if (!google && domesticCard == null) {
            // The domestic card is only inflated. No line below changes its visibility.
            domesticCard = LayoutDomesticDurationBinding.bind(mBinding.stubDomestic.inflate())
            domesticCard!!.btnGet.setOnSingleClickListener { startActivityByRoute(RouteUrl.Mine.MinePayActivity) }
        }
        // Only the two google cards are toggled. For example, a user who becomes a member gets the
        // duration card hidden and the subscription card inflated and shown.
        subscriptionCard?.root?.let { if (member) it.visible() else it.gone() }
        durationCard?.root?.let { if (google && !member) it.visible() else it.gone() }
        // A duration MineManager already holds, if any, fills the card at once, before
        // durationLiveData answers.
        MineManager.getDurationBean()?.let { showDuration(it.duration) }
    }

    /** Remaining [minutes] as "H hours M minutes" on the duration and domestic cards. */
    private fun showDuration(minutes: Float) {
        // Truncates to whole minutes, then splits into hours and minutes: 125.7 becomes 125, shown
        // as 2 hours 5 minutes.
        val total = minutes.toInt()
        val text = "${total / 60}${getString(CommR.string.mine_duration_hour)}${total % 60}${getString(CommR.string.mine_duration_minutes)}"
        durationCard?.tvMineDuration?.text = text
        domesticCard?.tvTitle?.text = text
    }

    /** Opens a screen of this module by class name (these have no route). */
    private fun startMineActivity(className: String) {
        // setClassName pairs this app's package with the full class name, so the constants below
        // must stay in step with the activity classes.
        startActivity(Intent().setClassName(requireContext(), className))
    }

    companion object {
        private const val DURATION_ACTIVITY = "com.rendania.module_mine.ui.activity.MineDurationActivity"
        private const val DURATION_DETAILS_ACTIVITY = "com.rendania.module_mine.ui.activity.MineDurationDetailsActivity"
        private const val SCAN_CODE_ACTIVITY = "com.rendania.module_mine.ui.activity.MineScanCodeActivity"

        /** Pull-to-refresh: asks the server for the user, the duration, the benefit and the storage again. */
        @JvmStatic
        fun onMineRefresh(fragment: MineFragment, refreshLayout: RefreshLayout) {
            // The refresh indicator stops only when userLiveData answers, because only that
            // observer calls finishRefresh.
            fragment.requestData()
        }

        /** The header: the nickname page when signed in, the login screen otherwise. */
        @JvmStatic
        fun onProfileClick(view: View) {
            // The login state is read at tap time, so signing in changes the target without
            // rebuilding the view.
            startActivityByRoute(if (LoginServiceImplWrap.isLogin()) RouteUrl.Login.NickName else RouteUrl.Login.LoginActivity)
        }

        @JvmStatic
        fun onSettingsClick(view: View) {
            // Settings is opened by its class, using the clicked view's context.
            view.context.startActivity(Intent(view.context, MineSettingActivity::class.java))
        }

        @JvmStatic
        fun onFeedbackClick(view: View) {
            startActivityByRoute(RouteUrl.Mine.MineFeedBack)
        }
    }
}
