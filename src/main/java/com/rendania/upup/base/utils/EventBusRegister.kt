/*
 * Marks classes with an annotation that is kept at runtime, so reflection can read it.
 */
package com.rendania.upup.base.utils

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EventBusRegister
