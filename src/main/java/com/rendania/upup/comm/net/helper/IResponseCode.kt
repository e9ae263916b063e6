/*
 * Describes a response code as an integer paired with a message string.
 */
package com.rendania.upup.comm.net.helper

interface IResponseCode {
    val code: Int
    val message: String
}
