package com.rendania.module_home

import com.therouter.InnerTheRouterContentProvider
import org.robolectric.Robolectric

/**
 * The router's context for navigations without one: its content provider sets it once, when it is
 * unset, as a device's start does once per process. Robolectric starts a new app for each test, so
 * the home tests clear it and set up the provider for theirs, and clear it after.
 */
object RouterContext {
    private val field = Class.forName("com.therouter.InnerTheRouterContentProviderKt")
        .getDeclaredField("applicationContext").apply { isAccessible = true }

    fun clear() = field.set(null, null)

    fun forThisApp() {
        clear()
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
    }
}
