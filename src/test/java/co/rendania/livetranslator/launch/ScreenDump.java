/*
 * Follows the app from its launcher activity through up to MAX_SCREENS activities, each started by
 * the one before. For each activity, it sets the activity up, lets the main looper run, and prints
 * the visible texts and saves a PNG of the window. It then does the same for a dialog that is
 * showing, and optionally taps a view in it by id name. The walk continues with the next activity
 * the app has queued to start, and it ends early when that activity is missing, not built, or has
 * no component.
 */
package co.rendania.livetranslator.launch;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test (surefire's patterns don't match it): LaunchApp runs it to start the app the way the
 * launcher does, print each screen it reaches and save a PNG of it. A dialog a screen shows is
 * printed and saved too; when it holds the view that -Dlaunch.tap names (an id name), that view is
 * tapped, as a user would, before the next screen is followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenDump {
    /**
     * Caps the walk, so a chain of activities that keep starting others still ends.
     */
    private static final int MAX_SCREENS = 3;

    @Test
    public void dump() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("application: " + app.getClass().getName());
        // Builds the same MAIN/LAUNCHER intent a home screen would send, limited to the app's own
        // package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        Assert.assertFalse("The manifest has no launcher activity yet: nothing to start after the Application.", found.isEmpty());
        // Takes the first match; setting its class keeps the action and category on the intent
        // that the activity receives.
        Intent next = launcher.setClassName(app, found.get(0).activityInfo.name);
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type;
            try {
                // asSubclass throws if the class is not an Activity, whereas a class that cannot
                // be found ends the walk without failing.
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("next:        " + next.getComponent().getClassName() + " (not built yet)");
                return;
            }
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Advances the main looper by five seconds, so that posted and delayed work within
            // that time runs before the dump.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            dumpScreen(activity, screen);
            // Returns the most recently created dialog, which can belong to an earlier screen, so
            // only one that is still showing is handled.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                View root = dialog.getWindow().getDecorView();
                dump(root, screen + "-dialog");
                // The empty default turns tapping off, because findByIdName returns null for an
                // empty name.
                View tap = findByIdName(root, System.getProperty("launch.tap", ""));
                if (tap != null) {
                    System.out.println("tapped:      " + System.getProperty("launch.tap") + (tap instanceof TextView ? " (" + ((TextView) tap).getText() + ")" : ""));
                    tap.performClick();
                    ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
                }
            }
            next = nextStartedActivity(app);
            // An intent without a component gives no class to load, so the walk stops there.
            if (next != null && next.getComponent() == null) next = null;
        }
    }

    /**
     * The next activity the app started. The router loads its route maps on a worker thread and
     * hands a navigation made before that to the main thread once they are in: wait for it.
     */
    private static Intent nextStartedActivity(Application app) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart, which gives about five seconds before returning
        // null.
        for (int i = 0; i < 50; i++) {
            // Running the main looper on each poll lets a navigation that was handed over from a
            // worker thread take place.
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    private static void dumpScreen(Activity activity, int screen) throws Exception {
        System.out.println("activity:    " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        dump(activity.getWindow().getDecorView(), String.valueOf(screen));
    }

    private static void dump(View root, String name) throws Exception {
        // A fixed, exact size keeps the layout and the PNG the same whatever the window size is.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        System.out.println("visible texts:");
        printTexts(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The name goes before the extension, so the default becomes target/screen-2-dialog.png
        // for the second screen's dialog; a value not ending in .png is used unchanged.
        File png = new File(System.getProperty("launch.png", "target/screen.png").replaceFirst("\\.png$", "-" + name + ".png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot:  " + png + " (" + png.length() + " bytes)");
    }

    /**
     * Searches depth first, checking the view itself before its children in order, and returns the
     * first match.
     */
    private static View findByIdName(View v, String idName) {
        if (idName.isEmpty()) return null;
        try {
            // Compares the bare entry name, without package or type, for example btn_ok.
            if (v.getId() != View.NO_ID && v.getResources().getResourceEntryName(v.getId()).equals(idName)) return v;
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id made at run time has no name
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByIdName(g.getChildAt(i), idName);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void printTexts(View v, String indent) {
        // Skips the whole subtree of any view that is not VISIBLE, including INVISIBLE ones.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
                System.out.println(indent + v.getClass().getSimpleName() + id + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Every depth uses the same indent, so the texts print as a flat list.
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }
}
