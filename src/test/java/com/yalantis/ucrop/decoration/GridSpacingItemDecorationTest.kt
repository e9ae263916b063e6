/*
 * Lays out six fixed-height items in a three-column grid, 300 by 400 px, with
 * GridSpacingItemDecoration's 12 px spacing. It then checks each child's position and size, once
 * with the outer edges spaced and once without.
 */
package com.yalantis.ucrop.decoration

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** BottomRechargeFragment, its app caller (3 columns, edges included), doesn't compile yet. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class GridSpacingItemDecorationTest {

    private fun layOut(includeEdge: Boolean): List<View> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 3)
        list.addItemDecoration(GridSpacingItemDecoration(3, 12, includeEdge))
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 6
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(context).apply { layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Measure and layout are called directly on an unattached RecyclerView, so children exist
        // without any window or looper.
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 400)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun columnsGetEqualWidthsAndEqualGaps() {
        val withEdges = layOut(includeEdge = true)
        // Each column is 300/3 = 100 px wide. With edges the items are 84 px wide, so 16 px of
        // each column goes to gaps. The left edges 12, 108 and 204 sit 12, 8 and 4 px into their
        // columns, which leaves equal 24 px gaps between items and 12 px at both outer sides.
        assertEquals(listOf(12, 108, 204, 12, 108, 204), withEdges.map { it.left })
        assertEquals(List(6) { 84 }, withEdges.map { it.width })
        // Row one starts 12 px down; a 50 px item plus 12 px above and below puts row two's top at
        // 74.
        assertEquals(listOf(12, 12, 12, 74, 74, 74), withEdges.map { it.top })

        val inside = layOut(includeEdge = false)
        // Without edges the items are 92 px wide and spaced 12 px apart, flush with both sides,
        // and the second row starts after the first row's 50 px plus a 12 px gap, at 62.
        assertEquals(listOf(0, 104, 208, 0, 104, 208), inside.map { it.left })
        assertEquals(List(6) { 92 }, inside.map { it.width })
        assertEquals(listOf(0, 0, 0, 62, 62, 62), inside.map { it.top })
    }
}
