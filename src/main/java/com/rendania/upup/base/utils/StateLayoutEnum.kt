package com.rendania.upup.base.utils

/** The states a view model reports to its screen through [StateLayoutData]. */
enum class StateLayoutEnum {
    LOADING,
    SUCCESS,
    ERROR,
}
