package co.rendania.livetranslator.launch;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command (mvn -Plaunch): starts the app in Robolectric, its host here, through
 * {@link ScreenDump}, outside of surefire. Exits non-zero when the app can't start.
 */
public class LaunchApp {
    public static void main(String[] args) throws Exception {
        String application = manifestApplication();
        try {
            Class.forName(application);
        } catch (ClassNotFoundException e) {
            System.err.println("The manifest's Application " + application + " is not built yet: the app can't start.");
            System.exit(1);
        }
        Result r = new JUnitCore().run(ScreenDump.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getMessage());
            if (!(f.getException() instanceof AssertionError)) System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The application class the manifest names (the manifest Robolectric is given). */
    static String manifestApplication() throws Exception {
        Properties config = new Properties();
        try (InputStream in = LaunchApp.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        String manifest = Files.readString(Paths.get(config.getProperty("android_merged_manifest")));
        Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        Matcher app = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"", Pattern.DOTALL).matcher(manifest);
        if (!pkg.find() || !app.find()) throw new IllegalStateException("no application in the manifest");
        return app.group(1).startsWith(".") ? pkg.group(1) + app.group(1) : app.group(1);
    }
}
