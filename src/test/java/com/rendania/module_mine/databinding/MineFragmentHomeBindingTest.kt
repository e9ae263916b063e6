/*
 * Inflates the mine home layout through its generated binding under the app theme, then checks its
 * view tree and how the head image draws. Native graphics mode lets the pixels drawn into a real
 * Canvas be read back.
 */
package com.rendania.module_mine.databinding

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_mine.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineFragmentHomeBindingTest {

    @Test
    fun homeInflatesWithItsLibraryViewsAndARoundHeadImage() {
        // Wrapping the application in the app theme gives the layout's theme attributes values
        // while it inflates.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Application>(), R.style.Theme_Architecturecomponents)
        val binding = MineFragmentHomeBinding.inflate(LayoutInflater.from(context))
        // The feedback row sits two levels below the more-settings container, and the scroll view
        // is the swipe layout's first child.
        assertEquals(binding.slMoreSettings, binding.tvFeedBack.parent.parent)
        assertEquals(binding.vScrollView, binding.vSwipeRefreshLayout.getChildAt(0))

        val head = binding.vHeadImage
        head.setImageDrawable(ColorDrawable(Color.RED))
        head.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        head.layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        head.draw(Canvas(bitmap))
        // A solid red drawable fills a 100 by 100 view. The centre (50,50) and (50,1), 49 px from
        // the centre, stay red. The corners (2,2) and (97,97), about 68 px from the centre and so
        // outside radius 50, stay transparent, which shows the image is clipped to a circle.
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(Color.RED, bitmap.getPixel(50, 1))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(97, 97))
    }
}
