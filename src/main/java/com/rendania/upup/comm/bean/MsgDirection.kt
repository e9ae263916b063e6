package com.rendania.upup.comm.bean

/** The side of the conversation a message is shown on. */
enum class MsgDirection {
    Left,
    Right,
}
