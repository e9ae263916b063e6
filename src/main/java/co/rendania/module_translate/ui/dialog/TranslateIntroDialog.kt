/*
 * Shows a bottom sheet of swipeable intro pages whose content depends on a dialog type passed as a
 * string argument. The type picks a list of text and animation asset pairs, which MyPagerAdapter
 * turns into one TranslateIntroFragment per page. A dot indicator follows the selected page. In
 * onStart the sheet is sized to most of the screen and opened expanded, and both buttons just
 * dismiss it.
 */
package co.rendania.module_translate.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import co.rendania.module_translate.ui.fragment.TranslateIntroFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendania.module_translate.databinding.LayoutTranslateIntroDialogBinding
import com.rendania.upup.base.ktx.dp2pxF
import com.rendania.upup.base.mvvm.v.BaseBottomDialogFragment
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.TranslateIntroData
import com.rendania.upup.comm.utils.getColor
import com.rendania.upup.comm.utils.getScreenSize

class TranslateIntroDialog : BaseBottomDialogFragment<LayoutTranslateIntroDialogBinding>() {

    companion object {
        const val VALUE_DIALOG_TYPE = "dialog_type"
        /**
         * The string should be a DialogType name such as TRANSLATE_FLOAT_INTRO, because it is
         * later parsed with valueOf.
         */
        fun newInstance(dialogType: String): TranslateIntroDialog {
            return TranslateIntroDialog().apply {
                arguments = Bundle().apply {
                    putString(VALUE_DIALOG_TYPE, dialogType)
                }
            }
        }
    }

    private var pagerAdapter: MyPagerAdapter? = null

    private val dialogType: DialogType by lazy {
        // Missing arguments fall back to the main intro, but a string that names no constant makes
        // valueOf throw IllegalArgumentException.
        DialogType.valueOf(
            arguments?.getString(VALUE_DIALOG_TYPE) ?: "TRANSLATE_MAIN_INTRO"
        )
    }

    /**
     * Built on first use because getString needs the fragment attached. The float intro yields one
     * page and the main intro yields two.
     */
    private val translateIntroData: MutableList<TranslateIntroData> by lazy {
        when (dialogType) {
            DialogType.TRANSLATE_FLOAT_INTRO -> {
                mutableListOf(
                    TranslateIntroData(
                        getString(com.example.module_international.R.string.lt_recording_tips),
                        "ani_guide_live1_bmp.pag"
                    )
                )
            }

            DialogType.TRANSLATE_MAIN_INTRO -> {
                mutableListOf(
                    TranslateIntroData(
                        getString(com.example.module_international.R.string.lt_live_tips),
                        "ani_guide_live1_bmp.pag"
                    ),
                    TranslateIntroData(
                        getString(com.example.module_international.R.string.lt_tts_tips),
                        "ani_guide_live2_bmp.pag"
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super here, which still takes effect because the dialog and its theme are
        // only created after onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun LayoutTranslateIntroDialogBinding.initView() {
        pagerAdapter = MyPagerAdapter(requireActivity(), translateIntroData)
        vpTranslateIntro.apply {
            adapter = pagerAdapter
            // Keeping every page alive, one or two here, means swiping back never recreates a page
            // fragment.
            offscreenPageLimit = translateIntroData.size
            // Fixed to left-to-right so the page order stays the same in right-to-left locales.
            layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        vp2Indicator.apply {
            setupDots(translateIntroData.size, 5f.dp2pxF, 12f.dp2pxF)
            setDotColors(
                getColor(R.color.color_FF097AEC),
                getColor(R.color.col_ffccced0)
            )
            // Starts on the first dot to match the pager's initial page, and the callback below
            // keeps the two in sync.
            setActiveIndex(0)
        }
        apply {
            vpTranslateIntro.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    vp2Indicator.setActiveIndex(position)
                }
            })

            ivClose.setOnClickListener {
                onCloseClick()
            }

            cbConfirm.setOnClickListener {
                onConfirmClick()
            }
        }
    }

    private fun onConfirmClick() {
        // Allowing state loss avoids an exception if the click arrives after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val layoutParams = it.layoutParams
            // The height is 82 percent of the screen size's y value, so y = 2400 gives a sheet
            // 1968 pixels tall.
            layoutParams.height = (it.context.getScreenSize().y * 0.82).toInt()

            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Pages are hosted by the activity's fragment manager rather than the dialog's, and each
     * position gets a new fragment built from its data entry.
     */
    class MyPagerAdapter(fragment: FragmentActivity, private val contents: MutableList<TranslateIntroData>) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = contents.size

        override fun createFragment(position: Int): Fragment {
            return TranslateIntroFragment.newInstance(contents[position])
        }
    }
}
