/*
 * Drives the permission request builder against a Robolectric activity. Each test checks both what
 * is asked of the platform and how the answer is reported. The callback records every onGranted
 * and onDenied call as a pair of permissions and flag. Each answer is fed back through the
 * activity's onRequestPermissionsResult, and the recorded pairs are then compared.
 */
package com.hjq.permissions

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** No app caller of XXPermissions compiles yet (PermissionUtils needs the base layer's ktx helpers). */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class XXPermissionsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Each entry pairs the permissions of one onGranted call with its all flag, and denied pairs
     * its permissions with never.
     */
    private val granted = mutableListOf<Pair<List<String>, Boolean>>()
    private val denied = mutableListOf<Pair<List<String>, Boolean>>()
    private val callback = object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            granted += permissions.toList() to all
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            denied += permissions.toList() to never
        }
    }

    @Test
    fun requestAsksThePlatformAndReportsItsAnswer() {
        XXPermissions.with(activity).permission(Permission.RECORD_AUDIO)
            .permission(listOf(Permission.ACCESS_FINE_LOCATION)).request(callback)
        // The shadow keeps the last requestPermissions call, and its request code and array are
        // reused below to answer exactly that request.
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Permission.RECORD_AUDIO, Permission.ACCESS_FINE_LOCATION), asked.requestedPermissions)
        assertTrue(granted.isEmpty() && denied.isEmpty())

        // The user allows the microphone and refuses location, which the system may ask for again.
        shadowOf(activity.application).grantPermissions(Permission.RECORD_AUDIO)
        // With a rationale set for location, its refusal counts as one that can be asked again, so
        // denied records never as false.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Permission.ACCESS_FINE_LOCATION, true)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))

        // Only RECORD_AUDIO of the two asked was granted, so all is false.
        assertEquals(listOf(listOf(Permission.RECORD_AUDIO) to false), granted)
        assertEquals(listOf(listOf(Permission.ACCESS_FINE_LOCATION) to false), denied)
        assertTrue(XXPermissions.isGranted(activity, Permission.RECORD_AUDIO))
        assertFalse(XXPermissions.isGranted(activity, listOf(Permission.RECORD_AUDIO, Permission.ACCESS_FINE_LOCATION)))
    }

    @Test
    fun grantedPermissionsAreNotAskedAgainAndARefusalWithoutRationaleIsFinal() {
        shadowOf(activity.application).grantPermissions(Permission.RECORD_AUDIO)
        XXPermissions.with(activity).permission(Permission.RECORD_AUDIO).request(callback)
        // Null means requestPermissions was never called, because an already granted permission is
        // reported straight away with all set to true.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf(listOf(Permission.RECORD_AUDIO) to true), granted)

        XXPermissions.with(activity).permission(Permission.Group.BLUETOOTH.toList()).request(callback)
        val asked = shadowOf(activity).lastRequestedPermission
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PERMISSION_DENIED })
        assertEquals(listOf(Permission.Group.BLUETOOTH.toList() to true), denied)
        // granted still holds only the pair from the first request.
        assertEquals(1, granted.size)
    }
}
