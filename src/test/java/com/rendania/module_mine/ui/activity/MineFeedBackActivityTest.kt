package com.rendania.module_mine.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.MineBackend.Companion.waitUntil
import com.rendania.module_mine.R
import com.rendania.module_mine.ui.adapter.FeedbackImageAdapter
import com.rendania.module_mine.ui.fragment.MineFragment
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.R as CommR
import com.rendania.upup.comm.constant.RouteUrl
import com.therouter.TheRouter
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import sun.misc.Unsafe

/** The feedback form from the person tab, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class MineFeedBackActivityTest {
    private lateinit var backend: MineBackend
    private val app get() = ApplicationProvider.getApplicationContext<BaseApp>()

    @Before
    fun setUp() {
        freshAppScope()
    }

    @After
    fun stop() = backend.close()

    /** Robolectric's onTerminate after an earlier test cancelled the app scope the silent upload runs on. */
    private fun freshAppScope() {
        val field = BaseApp::class.java.getDeclaredField("mCoroutineScope\$delegate")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
            lazy { CoroutineScope(Dispatchers.Default + SupervisorJob()) })
    }

    /** The form as the person tab's "feedback" row opens it, its categories loaded. */
    private fun feedbackFromPersonTab(options: Map<String, String> = emptyMap()): MineFeedBackActivity {
        backend = MineBackend(options).apply { logIn() }
        waitUntil { TheRouter.build(RouteUrl.Mine.MineFragment).createFragment<MineFragment>() != null }
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        tabs.mBinding.mBottomNavigationView.selectedItemId = com.rendania.module_main.R.id.item_person
        ShadowLooper.idleMainLooper()
        tabs.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().mBinding.tvFeedBack.performClick()
        val form = Robolectric.buildActivity(MineFeedBackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { form.mAdapterQuestion.items.size == 4 }
        form.mBinding.vRecycleView.layout(0, 0, 1080, 1920)
        form.mBinding.rvImage.layout(0, 0, 1080, 400)
        return form
    }

    private fun MineFeedBackActivity.write(text: String) = mBinding.etFeedback.getEditText().setText(text)

    private fun toast(): String? {
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Text alone is saved on the server under the chosen category and opens the success page; an
     * empty text is refused before any request, and a second feedback within the server's interval
     * shows its "too frequent" reason.
     */
    @Test
    fun textAloneIsSavedAndTheServersLimitIsShown() {
        val form = feedbackFromPersonTab()
        assertEquals(backend.user.email, form.mBinding.etEmail.text.toString())
        form.mBinding.continueBtn.performClick()
        assertEquals(app.getString(R.string.mine_feedback_edit_text_hint), toast())

        form.mBinding.vRecycleView.getChildAt(1).performClick()
        assertEquals(1, form.mAdapterQuestion.selectIndex)
        form.write("The subtitles stop after a minute")
        form.mBinding.continueBtn.performClick()
        waitUntil { form.isFinishing }
        val success = shadowOf(form).nextStartedActivity
        assertEquals(MineFeedBackSuccessActivity::class.java.name, success.component!!.className)

        // the success page's button goes back
        val page = Robolectric.buildActivity(MineFeedBackSuccessActivity::class.java, success).setup().get()
        page.mBinding.continueBtn.performClick()
        assertTrue(page.isFinishing)

        // the empty submit above sent nothing (it would have started the interval); this one is inside it
        val again = Robolectric.buildActivity(MineFeedBackActivity::class.java).setup().get()
        waitUntil { again.mAdapterQuestion.items.size == 4 }
        again.write("And once more")
        again.mBinding.continueBtn.performClick()
        waitUntil { toast() == app.getString(CommR.string.mine_submit_too_frequently) }
        assertTrue(!again.isFinishing)
    }

    /**
     * An image goes to object storage first: the server gives a token, the image is zipped, and the
     * upload, which can't reach the storage service, ends in the app's failure path: no feedback
     * is filed and the form stays.
     */
    @Test
    fun anImageUploadThatCannotReachStorageFilesNoFeedback() {
        val form = feedbackFromPersonTab()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        form.mBinding.rvImage.getChildAt(0).performClick()
        val picker = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val image = File(app.cacheDir, "shot.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertEquals(listOf(FeedbackImageAdapter.ADD), form.imageAdapter.items.drop(1))
        assertEquals(64L, form.imageAdapter.images.single().length())

        form.write("See the screenshot")
        form.mBinding.continueBtn.performClick()
        waitUntil { form.mViewModel.qiNiuToken.value != null }
        assertTrue(form.mViewModel.qiNiuToken.value!!.startsWith("backend-stand-in:"))
        waitUntil { form.mViewModel.stateViewLD.value?.state == com.rendania.upup.base.utils.StateLayoutEnum.SUCCESS }
        assertNull(form.mViewModel.qiNiuFileKey.value)
        assertTrue(generateSequence { shadowOf(form).nextStartedActivity }.none { it.component?.className == MineFeedBackSuccessActivity::class.java.name })
        assertTrue(!form.isFinishing)
    }

    /**
     * With "upload log" on, the log files are found, and once the feedback is saved MineUseCase
     * uploads them silently: a storage token from the server, then the logs zipped into the cache.
     */
    @Test
    fun uploadLogSendsTheLogFilesSilentlyAfterTheFeedback() {
        val form = feedbackFromPersonTab()
        val log = File(app.cacheDir, "Log/library-speech/20261217-100000-library-speech.txt").apply {
            parentFile!!.mkdirs()
            writeText("recognizer started\n")
        }
        form.mBinding.vUploadLog.performClick()
        waitUntil { form.uploadLog }
        assertEquals(listOf(log), form.logFiles)

        form.write("Recognition is slow")
        form.mBinding.continueBtn.performClick()
        waitUntil { form.isFinishing }
        val zip = File(app.cacheDir, "allFeedBack.zip")
        waitUntil { zip.exists() && runCatching { ZipFile(zip).use { it.size() } }.getOrNull() == 1 }
        ZipFile(zip).use { assertEquals(log.name, it.entries().nextElement().name) }
    }
}
