/*
 * Reaches the window-manager service through reflection on hidden platform classes, so that a
 * rotation watcher can be registered. It also wraps ActivityManager queries that check whether
 * this app's process is in the foreground or bring its task back. watchRotation builds on the
 * other two reflective helpers: getIWindowManager supplies the service proxy and
 * getMethodParamTypes supplies the signature to call.
 */
package co.rendania.module_translate.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.IRotationWatcher;

import java.lang.reflect.Method;
import java.util.List;

public class WindowUtils {

    /**
     * Fetches the "window" binder from ServiceManager.getService and wraps it with
     * IWindowManager.Stub.asInterface. Any reflective failure makes it return null instead of
     * throwing.
     */
    public static Object getIWindowManager() {
        try {
            Object mRemote = Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", String.class).invoke(null, new Object[]{"window"});
            return Class.forName("android.view.IWindowManager$Stub").getMethod("asInterface", IBinder.class).invoke(null, mRemote);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the parameter types of the first declared method with this name. getDeclaredMethods
     * has no fixed order, so with overloads the result can be any of them. Returns null if there
     * is no match.
     */
    public static Class<?>[] getMethodParamTypes(Class<?> c, String methodName) {
        for (Method method : c.getDeclaredMethods()) {
            method.toGenericString();
            if (methodName.equals(method.getName())) {
                return method.getParameterTypes();
            }
        }
        return null;
    }

    /**
     * 判断App是否在前台
     *
     * @return true：App在前台 false：App不在前台
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        if (appProcessInfos == null) {
            return false;
        }
        String activityPackageName = context.getPackageName();

        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            // Only a process whose name equals the package name counts, so a secondary process
            // such as "pkg:remote" never makes this true.
            if (appProcessInfo.processName.equals(activityPackageName) && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans up to 20 running tasks and stops at the first whose base activity is in this package.
     * It moves that task to the front, then starts clazz as a launcher intent. If no task matches,
     * nothing happens, and every Throwable is swallowed.
     */
    public static void isRunningForegroundToApp1(Context context, Class clazz) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> appTaskList = activityManager.getRunningTasks(20);
            for (ActivityManager.RunningTaskInfo appTask : appTaskList) {
                if (appTask.baseActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(appTask.id, ActivityManager.MOVE_TASK_WITH_HOME);

                    Intent intents = new Intent(context, clazz);
                    intents.addCategory(Intent.CATEGORY_LAUNCHER);
                    intents.setAction(Intent.ACTION_MAIN);
                    // NEW_TASK is needed when context is not an Activity, and RESET_TASK_IF_NEEDED
                    // makes the start behave like a launcher tap.
                    intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(intents);
                    return;
                }
            }
        } catch (Throwable th) {
        }
    }

    public static int watchRotation(IRotationWatcher watcher) {
        int result = -1;
        try {
            Object iwm = getIWindowManager();

            // Resolves the signature by name so the call matches what the proxy declares. The
            // invoke passes exactly two arguments, the watcher and 0, so it works only with a
            // two-parameter form. A null iwm throws inside the try, and the method returns -1.
            Class[] params = getMethodParamTypes(iwm.getClass(), "watchRotation");
            result = (int)iwm.getClass().getDeclaredMethod("watchRotation", params).invoke(iwm, watcher, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
