/*
 * Declares an empty interface that requires no members of implementers.
 */
package com.rendania.upup.comm.net.helper

interface IResponseException {
}
