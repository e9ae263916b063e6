/*
 * Wraps an inflated seek bar and a row of value labels in one layout. Construction inflates the
 * layout, binds the bar and labels, then applies seekBarValue. Every progress change, whether
 * dragged or set through seekBarValue, goes to mIndexChangeListener and recolors the labels so
 * that only the one at the progress index is highlighted.
 */
package co.rendania.module_translate.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendania.module_translate.R

class MyRuleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mSeekBar: SeekBar
    /**
     * Only initView reads this, and only during construction, so changing it afterwards does not
     * rebuild the labels.
     */
    var mCount = 3
    var seekBarValue = 1
        set(value) {
            field = value
            // Setting progress fires onProgressChanged when the value differs, so assigning here
            // also notifies mIndexChangeListener.
            initData()
        }
    var mIndexChangeListener: ((Int) -> Unit)? = null
    var tvValueList: List<TextView>? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_rule_seekbar, this)
        initView(view)
        initData()
    }

    private fun initData() {
        mSeekBar.progress = seekBarValue
        resetTextColor()
    }

    private fun initView(view: View) {
        mSeekBar = view.findViewById(R.id.seekBar)
        // With any other count, tvValueList stays null and resetTextColor does nothing.
        if (mCount == 3) {
            val tt = mutableListOf(
                view.findViewById<TextView>(R.id.tvValue1),
                view.findViewById(R.id.tvValue3),
                view.findViewById(R.id.tvValue5)
            )
            tvValueList = tt
        }
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mIndexChangeListener?.invoke(progress)
                resetTextColor()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    fun resetTextColor() {
        tvValueList?.let {
            val size = it.size
            for (i in 0 until size) {
                // The label index matches the progress: progress 2 highlights the third label, and
                // a progress past the end of the list highlights none.
                if (i == mSeekBar.progress) {
                    it[i].setTextColor(Color.parseColor("#FF0A85FF"))
                } else {
                    it[i].setTextColor(Color.parseColor("#FF595959"))
                }
            }
        }
    }

    fun setIndexChangeListener(action: (Int) -> Unit) {
        this.mIndexChangeListener = action
    }

    companion object {
        const val TAG = "MyRuleSeekBar"
    }
}
