/*
 * Marker class whose instances carry no data and only signal by their type.
 */
package com.rendania.upup.comm.model

class SubscribePageFinishEvent {
}
