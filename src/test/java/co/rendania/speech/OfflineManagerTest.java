package co.rendania.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import co.rendania.module_translate.tools.ModeUtil;
import co.rendania.speech.recognizer.aeesdk.AeeOfflineRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

/**
 * Offline mode as the translate screens use it (ModeUtil) after the mode entry has loaded the
 * bundled config (OfflineManager.loadOffline with no config of its own).
 */
@RunWith(AndroidJUnit4.class)
public class OfflineManagerTest {

    @Test
    public void openingAPairListsTheMissingDownloadsUntilAllAreThere() {
        Context context = ApplicationProvider.getApplicationContext();
        String files = context.getFilesDir().getAbsolutePath();
        // the version-1 resources are there, but their vendor authorisation is refused: version 2 is used
        assertTrue(new File(files + "/IflyOfflineResource2/asr/cnen").mkdirs());
        OfflineManager.getInstance().loadOffline(context, null);
        assertEquals(2, OfflineManager.getInstance().getUseVersion());
        assertTrue(ModeUtil.Companion.isSupportOffline("zh-CN", "en-US"));

        OfflineManager.CheckResult missing = ModeUtil.Companion.openOffline("zh-CN", "en-US");
        assertFalse(missing.vaild);
        assertEquals(5, missing.urls.size());
        assertEquals(files + "/ClientOffline2/mt/niutrans/zhen2",
                missing.urls.get("https://offline-res.example/niutrans/zhen2.zip"));
        assertEquals(Integer.valueOf(20971520), missing.sizes.get("https://offline-res.example/xzy/tts/en.zip"));
        assertFalse(ModeUtil.Companion.isEnableOffline("zh-CN", "en-US"));

        // the caller downloads and unpacks each one where it was told to
        for (String path : missing.urls.values()) {
            assertTrue(new File(path).mkdirs());
        }
        OfflineManager.CheckResult ready = ModeUtil.Companion.openOffline("en-US", "zh-CN");
        assertTrue(ready.vaild);
        assertEquals("zh<->en", ready.coupleCode);
        assertTrue(ModeUtil.Companion.isEnableOffline("zh-CN", "en-US"));

        // its recognizer ends at the vendor's authorisation, which is refused
        AeeOfflineRecognizer.initOffline2(context, files + "/ClientOffline2/xzy/asr");
        assertFalse(AeeOfflineRecognizer.tryAuth(context, "zh-CN"));

        ModeUtil.Companion.closeOffline("zh-CN", "en-US");
        assertFalse(ModeUtil.Companion.isEnableOffline("zh-CN", "en-US"));
    }
}
