package com.rendania.module_mine.ui.bean

/**
 * A user's wallet from deposit/walletInfo/getByUserId (no field of it is read).
 */
class WalletInfo
