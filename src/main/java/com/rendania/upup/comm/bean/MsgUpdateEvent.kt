/*
 * Wraps a list of updated message beans in one value object.
 */
package com.rendania.upup.comm.bean

data class MsgUpdateEvent(
    val updatedMsgList: List<MsgBean>
)
