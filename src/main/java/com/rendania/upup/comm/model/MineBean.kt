package com.rendania.upup.comm.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The mine page's cached state, kept in the settings store by MineManager. */
@Parcelize
class MineBean : Parcelable
