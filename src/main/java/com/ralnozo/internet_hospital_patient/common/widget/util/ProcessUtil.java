/*
 * Decides whether the app is in the background by asking the system ActivityManager, using a
 * different check on older Android versions. The package name for the older check is looked up
 * once and kept in a static field.
 */
package com.ralnozo.internet_hospital_patient.common.widget.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.evnonor.framework.util.DeviceUtil;

import java.util.List;

public class ProcessUtil {
    /**
     * Package name for the pre-Lollipop comparison, filled on first use; an empty value means it
     * has not been looked up yet.
     */
    private static String packaheName = "";

    /**
     * Returns true for background and false for foreground; whenever the system gives no process
     * or task data, the answer is background.
     */
    public static boolean isAppInBackgroundInternal(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Lollipop on, this app's process at foreground importance means foreground. Below it,
        // the top task's package is compared with this app's.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if(appProcesses!=null && appProcesses.size()>0){
                for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
                    // The process name must equal the package name exactly, so a foreground
                    // process with any other name does not count as the app.
                    if(process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName.equals(DeviceUtil.getPackageName(context))){
                        return false;
                    }
                }
                return true;
            }
        }else{
            // Only the single top task is requested, since only its top activity is compared.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (runningTaskInfos!= null && runningTaskInfos.size() > 0) {
                ComponentName componentName = runningTaskInfos.get(0).topActivity;
                if (componentName != null) {
                    if (TextUtils.isEmpty(packaheName)) {
                        packaheName = DeviceUtil.getPackageName(context);
                    }

                    // Unlike the process-name check above, this comparison ignores case.
                    if (componentName.getPackageName().equalsIgnoreCase(packaheName)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            return true;
        }
        return true;
    }
}
