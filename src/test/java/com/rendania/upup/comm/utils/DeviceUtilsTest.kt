/*
 * Covers three helpers on the BaseApp application. UpgradeUtil.goToAppStore is expected to start a
 * market details intent when some activity handles the market scheme, and otherwise to open
 * upgradeUrl. DeviceIdHelper.getAndroidId is fed through Settings.Secure.
 * SoundUtil.requestAudioFocus registers a focus listener whose changes are checked on the default
 * EventBus.
 */
package com.rendania.upup.comm.utils

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.model.AudioFocusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class DeviceUtilsTest {
    /**
     * The same application object serves the package manager, the content resolver and the audio
     * service in every test.
     */
    private val app = BaseApp.application()

    /** The store opens on the market page when a market app is there, else the upgrade address in a browser. */
    @Test
    fun upgradeOpensTheMarketOrTheBrowser() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No activity handles the market scheme yet, so the started intent is expected to carry
        // upgradeUrl.
        UpgradeUtil.goToAppStore(activity)
        assertEquals(Uri.parse(UpgradeUtil.upgradeUrl), shadowOf(activity).nextStartedActivity.data)

        val market = ComponentName("com.example.market", "com.example.market.Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(market)
        shadowOf(app.packageManager).addIntentFilterForActivity(market,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        UpgradeUtil.goToAppStore(activity)
        assertEquals(Uri.parse("market://details?id=" + app.packageName), shadowOf(activity).nextStartedActivity.data)
    }

    /** A usable ANDROID_ID is the device id; the emulator's known id gives a generated id that stays the same. */
    @Test
    fun deviceIdIsAndroidIdElseAKeptUuid() {
        // A hexadecimal ANDROID_ID like this one is expected back unchanged.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "1a2b3c4d5e6f7a8b")
        assertEquals("1a2b3c4d5e6f7a8b", DeviceIdHelper.getAndroidId())

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val generated = DeviceIdHelper.getAndroidId()
        assertNotEquals("9774d56d682e549c", generated)
        // For this ANDROID_ID a different, 36-character value is returned, which is the length of
        // a hyphenated UUID string, and the next call returns that same value, so it is kept.
        assertEquals(36, generated.length)
        assertEquals(generated, DeviceIdHelper.getAndroidId())
    }

    class FocusEvents {
        val seen = mutableListOf<Int>()

        @Subscribe
        fun on(event: AudioFocusEvent) {
            seen += event.focusChangeValue
        }
    }

    /** A short loss of audio focus is posted on the event bus; a gain is not. */
    @Test
    fun transientFocusLossIsPosted() {
        val events = FocusEvents()
        EventBus.getDefault().register(events)
        try {
            // Focus must be requested first so the audio shadow holds lastAudioFocusRequest with
            // the listener that is driven below.
            SoundUtil.requestAudioFocus()
            val audio = app.getSystemService(AudioManager::class.java)
            val listener = shadowOf(audio).lastAudioFocusRequest.listener
            // A gain followed by a transient loss should leave only the loss in the list.
            listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
            listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
            assertEquals(listOf(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT), events.seen)
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this subscriber on
            // the default bus for later tests.
            EventBus.getDefault().unregister(events)
        }
    }
}
