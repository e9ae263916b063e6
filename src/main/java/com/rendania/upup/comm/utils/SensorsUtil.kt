/*
 * Sends analytics events to the Sensors Data SDK, turning an optional map into the event's JSON
 * properties. A null map sends the event with no properties.
 */
package com.rendania.upup.comm.utils

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.model.SensorsCustomEvent
import org.json.JSONException
import org.json.JSONObject

object SensorsUtil {

    fun trackEvent(event: String,valueMap: HashMap<String,*>?=null) {
        try {
            val jsonObject = JSONObject()
            logD("上传神策事件 [event]$event,[valueMap]$valueMap")
            // Each entry is added by its key. A value that JSONObject rejects, such as a NaN
            // Double, throws JSONException, and then the event is not tracked at all.
            valueMap?.map { (t, u) -> jsonObject.put(t, u) }
            SensorsDataAPI.sharedInstance().track(event, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun putEventString(event: SensorsCustomEvent, eventValue:Any) {
        try {
            val jsonObject = JSONObject()
            // TODO 测试用数据
            jsonObject.put("ProductID", eventValue)
            jsonObject.put("ProductCatalog", "Laptop Computer")
            // 追踪一个名为 BuyProduct 的事件
            SensorsDataAPI.sharedInstance().track("BuyProduct", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
