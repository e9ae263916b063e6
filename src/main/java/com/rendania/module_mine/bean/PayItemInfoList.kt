/*
 * A list of payment items whose overrides just call ArrayList, so lookups and removal by element
 * match on the data class's equals.
 */
package com.rendania.module_mine.bean

import java.util.ArrayList

class PayItemInfoList : ArrayList<PayItemInfoBean>(){

    /**
     * Equality includes isSelected, so an item whose selection was toggled no longer matches a
     * copy taken before the change.
     */
    override fun contains(element: PayItemInfoBean): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PayItemInfoBean): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PayItemInfoBean): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PayItemInfoBean): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PayItemInfoBean {
        return super.removeAt(index)
    }

}
