/*
 * Typed ArrayList of FishInfoBeanItem whose overrides only delegate to the superclass, so lookups,
 * removals and size behave as a plain list and match elements by equals.
 */
package com.rendania.module_mine.bean

import java.util.ArrayList

class FishInfoBean : ArrayList<FishInfoBeanItem>(){
    override fun contains(element: FishInfoBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: FishInfoBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: FishInfoBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Shifts later elements left by one; an index outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): FishInfoBeanItem {
        return super.removeAt(index)
    }

    override fun remove(element: FishInfoBeanItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size
}
