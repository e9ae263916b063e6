/*
 * Static helpers that wrap newer Android platform calls: they build zero-valued or permission
 * package and resolve flags, read typed parcelable extras from an Intent or Bundle, cast an object
 * to a back callback, register one at overlay priority, and probe for the Play Store package. Each
 * method is a single delegation with no shared state, so callers may use them in any order.
 */
package app.bridge;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.rendania.upup.comm.bean.TranslateIntroData;

public abstract class CompatUtils {
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * The cast throws ClassCastException when the object is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getResultData(Intent intent) {
        return intent.getParcelableExtra("resultData", Intent.class);
    }

    public static Object getPageContent(Bundle bundle) {
        return bundle.getParcelable("page_content", TranslateIntroData.class);
    }

    /**
     * Returns normally when the package exists; otherwise getPackageInfo throws
     * NameNotFoundException, which is the only signal, so callers must catch it.
     */
    public static void requirePlayStoreInstalled(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.android.vending", flags);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.b callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    // 4096 requests the package's permissions
    public static PackageManager.PackageInfoFlags permissionPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }
}
