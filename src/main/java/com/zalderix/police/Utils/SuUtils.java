/*
 * Looks through running services and asks the system to kill the background processes of the
 * package named by serviceName.
 */
package com.zalderix.police.Utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public class SuUtils {

    /**
     * 遍历正在运行的服务，结束属于指定包名的后台进程
     */
    public static void getRunningServiceInfo(Context context, String serviceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        // Only the first 50 services the system reports are checked.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(50);

        Iterator<ActivityManager.RunningServiceInfo> iter = runningService.iterator();
        System.out.println(runningService.size());
        while (iter.hasNext()) {
            ActivityManager.RunningServiceInfo runningServiceInfo = iter.next();
            ComponentName service = runningServiceInfo.service;
            String className = service.getShortClassName();
            // serviceName is compared with the package name, not a class name, and the kill
            // request repeats for each matching service.
            if (service.getPackageName().equals(serviceName)) {
                myManager.killBackgroundProcesses(serviceName);
            }
        }
    }
}
