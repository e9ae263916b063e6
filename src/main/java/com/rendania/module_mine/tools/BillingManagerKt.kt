/*
 * Log tag prefix that BillingManager puts in front of its subscription log messages.
 */
package com.rendania.module_mine.tools

const val GOOGLE_PAY_TAG = "GooglePaySubscription"
