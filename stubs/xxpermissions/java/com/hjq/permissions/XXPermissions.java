/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry reachable
 * here serves. It keeps the members the app calls: the request goes to the platform through the
 * activity's ActivityResultRegistry (RequestMultiplePermissions), and the callback gets the
 * platform's answer; isGranted asks the platform too.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        return isGranted(context, Collections.singletonList(permission));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!granted(context, p)) return false;
        }
        return true;
    }

    /**
     * Asks the platform for the permissions not granted yet; the callback runs with the result
     * (right away when all are granted already).
     */
    public void request(OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>();
        for (String p : asked) {
            if (!granted(context, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(asked, true);
            return;
        }
        ComponentActivity activity = findActivity(context);
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        // The library asks through a fragment it adds to the activity, while this stub registers a
        // one-off launcher in the activity's ActivityResultRegistry under a fresh key and
        // unregisters it when the answer arrives.
        launcher.set(activity.getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    deliver(activity, asked, result, callback);
                }));
        // In debug builds the library first checks that the manifest declares each requested
        // permission and throws if one is missing, but this stub checks no manifest.
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private static void deliver(Activity activity, List<String> asked, Map<String, Boolean> result,
                                OnPermissionCallback callback) {
        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        boolean never = false;
        for (String p : asked) {
            if (Boolean.TRUE.equals(result.get(p)) || granted(activity, p)) {
                grantedList.add(p);
            } else {
                deniedList.add(p);
                // Refused and no rationale to show: the system won't ask for it again.
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (!grantedList.isEmpty()) callback.onGranted(grantedList, deniedList.isEmpty());
        if (!deniedList.isEmpty()) callback.onDenied(deniedList, never);
    }

    private static boolean granted(Context context, String permission) {
        // Runtime permissions newer than the device are install-time ones there; notifications
        // follow the app's notification switch.
        if (POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < 33) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        if (permission.startsWith("android.permission.BLUETOOTH_") && Build.VERSION.SDK_INT < 31) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static ComponentActivity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof ComponentActivity) return (ComponentActivity) c;
        throw new IllegalArgumentException("XXPermissions needs an activity to ask in, got " + context);
    }
}
