/*
 * Stores and reads back mine-module state in SpUtils under fixed keys: benefit expiry text, the
 * cached WeChat order, payment method, duration data, the MineBean and offline eligibility. Each
 * getter reads the key its matching saver writes, so renaming a key constant strands previously
 * saved values.
 */
package com.rendania.module_mine.tools

import com.rendania.module_mine.bean.UserDurationBean
import com.rendania.module_mine.bean.wechat.WeChatCacheOrder
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.model.MineBean
import com.rendania.upup.comm.model.OfflineEligibility

/**
 * 我的模块相关管理类
 * 本地数据存储放在这个类下处理
 *
 */
object MineManager {
    private const val MINE_BEAN = "MINE_BEAN"
    private const val WECHAT_PREORDER_NO = "WECHAT_PREORDER_NO"
    private const val PAY_PAYMENT_METHOD = "PAY_PAYMENT_METHOD"
    private const val VIP_EXPIRE_TIME = "VIP_EXPIRE_TIME"
    private const val OFFLINE_ELIGIBILITY = "OfflineEligibility"
    private const val DURATION_BEAN = "duration_bean"

    fun saveBenefitExpireTime(expireTime:String){
        SpUtils.putString(VIP_EXPIRE_TIME,expireTime)
    }

    fun getBenefitExpireTime():String{
        return SpUtils.getString(VIP_EXPIRE_TIME,"")
    }
    /**
     * The order may be null, and it is handed to SpUtils unchanged.
     */
    fun saveWeChatOrder(order: WeChatCacheOrder?) {
        SpUtils.putParcelable(WECHAT_PREORDER_NO, order)
    }

    fun getWeChatOrder():WeChatCacheOrder?{
        return SpUtils.getParcelable(WECHAT_PREORDER_NO, WeChatCacheOrder::class.java)
    }

    fun setPayMethod(method: Int) {
        SpUtils.put(PAY_PAYMENT_METHOD, method)
    }

    /**
     * Returns 1 when no method has been saved yet.
     */
    fun getPayMethod() :Int {
        return SpUtils.getInt(PAY_PAYMENT_METHOD,1)
    }

    /**
     * Written with SpUtils.put but read back by getDurationBean through getParcelable under the
     * same key.
     */
    fun saveDurationBean(bean: UserDurationBean){
        SpUtils.put(DURATION_BEAN, bean)
    }

    fun getDurationBean():UserDurationBean?{
        return SpUtils.getParcelable(DURATION_BEAN, UserDurationBean::class.java)
    }

    fun saveMineBean(bean: MineBean) {
        SpUtils.put(MINE_BEAN, bean)
    }
    fun getMineBean(): MineBean? {
        return SpUtils.getParcelable(MINE_BEAN, MineBean::class.java)
    }
    fun clearMineBean() {
    }

    fun saveOfflineBuyList(data: OfflineEligibility) {
        SpUtils.put(OFFLINE_ELIGIBILITY, data)
    }

    /**
     * Reads the key written by saveOfflineBuyList, despite the differing names.
     */
    fun getOfflineEligibility(): OfflineEligibility? =SpUtils.getParcelable(OFFLINE_ELIGIBILITY,OfflineEligibility::class.java)

}
