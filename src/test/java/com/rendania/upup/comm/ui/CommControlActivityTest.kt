/*
 * Opens the CommControlActivity settings panel with an explicit Intent after the MMKV store is
 * opened. The tests drive its radio buttons, text fields and switches through mBinding and press
 * the title bar's right text to save. They then read the results through SpUtils, EnvUtil and
 * DINetworkModule, and open a new panel to check that the saved choice is shown again.
 */
package com.rendania.upup.comm.ui

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.EnvUtil
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.NetUrl
import com.rendania.upup.comm.constant.SpKey
import com.rendania.upup.comm.di.DINetworkModule
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class CommControlActivityTest {

    @Before
    fun initSettings() {
        // Runs before each test so that the panel and the later SpUtils reads have an open store.
        SpUtils.initMMKV(BaseApp.context())
    }

    /**
     * setup() moves the activity through create, start and resume, so its binding is filled when
     * the tests touch it.
     */
    private fun open() = Robolectric.buildActivity(
        CommControlActivity::class.java, Intent(BaseApp.context(), CommControlActivity::class.java)
    ).setup().get()

    /** The panel shows the version the manifest gives the package. */
    @Test
    fun showsTheAppVersion() {
        // Expected as the version name followed by ".google".
        assertEquals("Version 3.3.5.google", open().mBinding.tvVersion.text.toString())
    }

    /** A custom address saved on the panel is the base URL of the next Retrofit instance. */
    @Test
    fun customAddressIsUsedByTheNextRetrofit() {
        val panel = open()
        // The URL is typed without a trailing slash; after saving, the Retrofit base URL reads
        // back with one.
        panel.mBinding.radioCustom.isChecked = true
        panel.mBinding.etCustomUrl.setText("http://127.0.0.1:8080")
        // The custom host-IP option is clicked before its field is filled; the IP is then saved
        // under TMK_ENGINE_HOST_IP.
        panel.mBinding.hostIpCustom.performClick()
        panel.mBinding.edHostIpCustom.setText("127.0.0.1")
        // The title bar's right text saves the settings and finishes the panel.
        panel.mBinding.vTitleBar.vTitleRightTv.performClick()

        assertTrue(panel.isFinishing)
        // A plain OkHttpClient is enough because only the base URL of the newly built Retrofit is
        // checked.
        val retrofit = DINetworkModule().provideLocalRetrofit(OkHttpClient())
        assertEquals("http://127.0.0.1:8080/", retrofit.baseUrl().toString())
        assertEquals("127.0.0.1", SpUtils.getString(SpKey.TMK_ENGINE_HOST_IP, ""))
        // The panel opens again on what was saved.
        assertTrue(open().mBinding.radioCustom.isChecked)
    }

    /** Picking an environment stores it with its address; the switches are stored as they change. */
    @Test
    fun environmentAndSwitchesAreStored() {
        val panel = open()
        panel.mBinding.radioUat.isChecked = true
        // IS_SHOW_ADDITIONAL is read with default true and IS_RECORD_AUDIO_OPEN with default
        // false, so each assertion passes only if the panel really stored the changed value.
        panel.mBinding.rbAdditionalClose.performClick()
        panel.mBinding.checkRecordAudio.performClick()
        assertFalse(panel.mBinding.rbAdditionalOpen.isChecked)
        assertFalse(SpUtils.getBoolean(SpKey.IS_SHOW_ADDITIONAL, true))
        assertTrue(SpUtils.getBoolean(SpKey.IS_RECORD_AUDIO_OPEN, false))

        // Saving with UAT selected is expected to set ENV_SIMULATION and both UAT addresses, and
        // to store an empty host IP; the read default "x" makes an absent key fail.
        panel.mBinding.vTitleBar.vTitleRightTv.performClick()
        assertEquals(EnvUtil.ENV_SIMULATION, EnvUtil.getEnv())
        assertEquals(NetUrl.UAT_URL, DINetworkModule.getBaseUrl())
        assertEquals(NetUrl.UAT_NEW_URL, DINetworkModule.getNewBaseUrl())
        assertEquals("", SpUtils.getString(SpKey.TMK_ENGINE_HOST_IP, "x"))
    }

    /** The title bar's back leaves the panel. */
    @Test
    fun backLeavesThePanel() {
        val panel = open()
        // The title bar's back button finishes the panel without saving anything.
        panel.mBinding.vTitleBar.vBackIv.performClick()
        assertTrue(panel.isFinishing)
    }
}
