/*
 * Reports whether the app is in front by scanning the running processes the system lists and
 * looking for one with the app's package name at foreground importance.
 */
package common;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppStatus {

    /**
     * True while this app's process is in the foreground.
     */
    public static boolean isActive(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // The system may return no list at all, and that case counts as not in front.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
