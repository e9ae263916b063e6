/*
 * Builds one intro page from the TranslateIntroData passed through newInstance: the tip text, and
 * a PAG animation loaded from assets and started as the view is created.
 */
package co.rendania.module_translate.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.rendania.module_translate.databinding.FragmentTranslateIntroBinding
import com.rendania.upup.comm.bean.TranslateIntroData
import org.libpag.PAGFile

/**
 * One page of the translate intro: its tip and its looping animation (a PAG file in assets).
 */
class TranslateIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTranslateIntroBinding.inflate(inflater, container, false)
        // Throws if the fragment was made without arguments or without data, so newInstance is the
        // way to create it.
        val data = requireArguments().getParcelable<TranslateIntroData>(KEY_DATA)!!
        binding.tvTitle.text = data.title
        binding.pagIntro.composition = PAGFile.Load(requireContext().assets, data.assetsPath)
        // libpag reads a repeat count of 0 as repeating without end.
        binding.pagIntro.setRepeatCount(0)
        binding.pagIntro.play()
        return binding.root
    }

    companion object {
        private const val KEY_DATA = "data"

        fun newInstance(data: TranslateIntroData): Fragment = TranslateIntroFragment().apply {
            arguments = bundleOf(KEY_DATA to data)
        }
    }
}
