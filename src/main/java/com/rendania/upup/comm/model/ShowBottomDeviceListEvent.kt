/*
 * Carries a product type, which defaults to UNKNOWN when none is given.
 */
package com.rendania.upup.comm.model

import com.rendania.upup.comm.constant.TmkProductType

data class ShowBottomDeviceListEvent constructor(val productType: TmkProductType = TmkProductType.UNKNOWN)
