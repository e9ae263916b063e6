/*
 * Reads resource names back from the R constants, including one layout id kept at a fixed number.
 * It then inflates MainActivityTabBinding under the app theme and compares the views' ids and
 * nesting with R.
 */
package com.rendania.module_main

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_main.databinding.MainActivityTabBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The aapt step: hand-kept R ids keep their numbers and name the resources a checked-in binding inflates. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ResourceStepTest {

    @Test
    fun pinnedIdsNameTheLayoutAndViewsTheBindingInflates() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val res = context.resources
        // The exact number is pinned, so this fails if the layout's id ever moves.
        assertEquals(0x7f0c009f, R.layout.main_activity_tab)
        assertEquals("main_activity_tab", res.getResourceEntryName(R.layout.main_activity_tab))
        assertEquals("mContentFL", res.getResourceEntryName(R.id.mContentFL))

        // The Material bottom navigation view needs a Material theme, and the test application is
        // a bare Application, so the inflater gets its theme from this style.
        val themed = ContextThemeWrapper(context, R.style.Theme_Architecturecomponents)
        val binding = MainActivityTabBinding.inflate(LayoutInflater.from(themed))
        assertEquals(R.id.mBottomNavigationView, binding.mBottomNavigationView.id)
        // The content frame must sit directly inside llMainLayout.
        assertEquals(binding.llMainLayout, binding.mContentFL.parent)
    }
}
