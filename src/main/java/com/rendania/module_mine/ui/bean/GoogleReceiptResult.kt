package com.rendania.module_mine.ui.bean

/**
 * What lvtrans/deposit/fishOrderList/receiptByGoogle answers for a verified Play receipt (no field of it is read).
 */
class GoogleReceiptResult
