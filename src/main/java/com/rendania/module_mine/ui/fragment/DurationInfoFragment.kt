/*
 * Shows the details of one duration card: its category label, its validity text, its total
 * duration and a badge if it is the card in use. newInstance stores a CurrentUsedDurationBean in
 * the arguments bundle. onCreate reads it back into pagerContent, and onCreateView inflates the
 * binding and fills the views from it. The binding exists only between onCreateView and
 * onDestroyView, so views may be touched only in that window.
 */
package com.rendania.module_mine.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.rendania.module_mine.bean.CardType
import com.rendania.module_mine.bean.CurrentUsedDurationBean
import com.rendania.module_mine.databinding.FragmentDurationInfoBinding
import com.rendania.module_mine.tools.ConvertUtil
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.showDebugToast
import com.rendania.upup.comm.R

class DurationInfoFragment : Fragment() {

    private var _binding: FragmentDurationInfoBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView runs or after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!
    /**
     * Set only in onCreate. It stays null when there are no arguments, or when the key is missing
     * or holds another type.
     */
    private var pagerContent: CurrentUsedDurationBean? = null

    companion object {
        /**
         * The same key must be used when writing the bundle in newInstance and when reading it in
         * onCreate, or pagerContent comes back null.
         */
        const val TYPE_PAGE_CONTENT_KEY = "page_content"

        /**
         * The bean goes through the arguments bundle rather than a field, so a fragment recreated
         * by the system with the same arguments can read it again in onCreate.
         */
        fun newInstance(pageContent: CurrentUsedDurationBean) =
            DurationInfoFragment()
                .apply {
                    arguments = bundleOf(
                        TYPE_PAGE_CONTENT_KEY to pageContent
                    )
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The typed getParcelable overload exists only from API 33. Older devices use the
            // untyped call, and the safe cast turns a value of the wrong type into null instead of
            // a ClassCastException.
            pagerContent = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(TYPE_PAGE_CONTENT_KEY, CurrentUsedDurationBean::class.java)
            } else {
                it.getParcelable(TYPE_PAGE_CONTENT_KEY) as? CurrentUsedDurationBean
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentDurationInfoBinding.inflate(inflater, container, false)
        // If pagerContent is null, no view is filled, the layout defaults stay and showDebugToast
        // is called instead.
        pagerContent?.let {
            // Every matched type except DURATION_HOUR builds the time text the same way. The two
            // converted times are formatted into mine_record_detail, and that result is then
            // formatted into mine_expired_time.
            when (it.type) {
                CardType.DURATION_SUBS -> { // 时长套餐
                    binding.tvDurationType.text = BaseApp.context().getString(R.string.duration_package)
                    binding.tvDurationTime.text =
                        BaseApp.context().getString(
                            R.string.mine_expired_time, BaseApp.context().getString(
                                com.rendania.module_mine.R.string.mine_record_detail,
                                ConvertUtil.convertToLocalTime(it.startTime),
                                ConvertUtil.convertToLocalTime(it.expiredTime)
                            )
                        )
                }

                // This branch resolves its strings through the fragment's own context, while the
                // other branches use BaseApp.context().
                CardType.DURATION_HOURS -> { // 权益次数兑换
                    binding.tvDurationType.text = getText(R.string.duration_redeem_time)
                    binding.tvDurationTime.text =
                        context?.getString(
                            R.string.mine_expired_time, context?.getString(
                                com.rendania.module_mine.R.string.mine_record_detail,
                                ConvertUtil.convertToLocalTime(it.startTime),
                                ConvertUtil.convertToLocalTime(it.expiredTime)
                            )
                        )
                }

                // Pay-as-you-go has no date range, so the expiry slot gets the mine_eternity
                // string instead of start and expiry times.
                CardType.DURATION_HOUR -> { // 按量付费
                    binding.tvDurationType.text = BaseApp.context().getString(R.string.mine_hour_pay_item)
                    binding.tvDurationTime.text =
                        BaseApp.context().getString(
                            R.string.mine_expired_time,
                            BaseApp.context().getString(R.string.mine_eternity)
                        )
                }

                // These six subscription card types share one label and the same start-to-expiry
                // text.
                CardType.ONE_YEAR_CARD,
                CardType.ONE_QUARTERLY_CARD,
                CardType.ONE_MONTH_SUBSCRIPTION,
                CardType.MONTHLY_SUBSCRIPTION,
                CardType.YEARLY_SUBSCRIPTION,
                CardType.DAY_CARD -> { // 订阅时长
                    binding.tvDurationType.text =
                        BaseApp.context().getString(R.string.subscription_duration)
                    binding.tvDurationTime.text =
                        BaseApp.context().getString(
                            R.string.mine_expired_time,
                            BaseApp.context().getString(
                                com.rendania.module_mine.R.string.mine_record_detail,
                                ConvertUtil.convertToLocalTime(it.startTime),
                                ConvertUtil.convertToLocalTime(it.expiredTime)
                            )
                        )
                }

                CardType.P1_VIP_EXCHANGE -> { // P1 赠送
                    binding.tvDurationType.text = BaseApp.context().getString(R.string.vip_p1)
                    binding.tvDurationTime.text =
                        BaseApp.context().getString(
                            R.string.mine_expired_time,
                            BaseApp.context().getString(
                                com.rendania.module_mine.R.string.mine_record_detail,
                                ConvertUtil.convertToLocalTime(it.startTime),
                                ConvertUtil.convertToLocalTime(it.expiredTime)
                            )
                        )
                }

                CardType.NEWBIE_BENEFITS -> { // 新手卡礼包
                    binding.tvDurationType.text = BaseApp.context().getString(R.string.event_gifts)
                    binding.tvDurationTime.text =
                        BaseApp.context().getString(
                            R.string.mine_expired_time,
                            BaseApp.context().getString(
                                com.rendania.module_mine.R.string.mine_record_detail,
                                ConvertUtil.convertToLocalTime(it.startTime),
                                ConvertUtil.convertToLocalTime(it.expiredTime)
                            )
                        )
                }

                CardType.VIP_EXCHANGE -> { // 权益次数兑换
                    binding.tvDurationType.text = BaseApp.context().getString(R.string.vip_redeem)
                    binding.tvDurationTime.text =
                        BaseApp.context().getString(
                            R.string.mine_expired_time,
                            BaseApp.context().getString(
                                com.rendania.module_mine.R.string.mine_record_detail,
                                ConvertUtil.convertToLocalTime(it.startTime),
                                ConvertUtil.convertToLocalTime(it.expiredTime)
                            )
                        )
                }

                else -> {}
            }
            // This runs for every type, including those that fall into the empty else branch. For
            // those types, only the type label and the time text keep their layout defaults.
            binding.tvMyDuration.text = it.totalDuration.toString()
            // GONE also removes the badge's layout space, so neighbouring views can shift into it.
            binding.tvUseFirst.visibility = if (it.isUsingCard) View.VISIBLE else View.GONE
        } ?: showDebugToast("pagerContent is null")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example while on the back stack. Dropping the
        // binding here releases the destroyed view hierarchy.
        _binding = null
    }
}
