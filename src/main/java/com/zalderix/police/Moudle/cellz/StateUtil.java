/*
 * Reads device state: memory from ActivityManager, data-partition space from StatFs, CPU load
 * parsed from one run of the top command, the first non-loopback IPv4 address, and whether Wi-Fi
 * and GPS are on. Every method is static and stands alone, and those taking a Context query a
 * system service on each call.
 */
package com.zalderix.police.Moudle.cellz;

import android.app.ActivityManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class StateUtil {
    public static long getAvailMemory(Context context) {// 获取系统可用内存大小 单位B
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    public static long getTotalMemory(Context context) {// 获取系统总内存 单位B
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // totalMem exists only from API 16, so older devices get 0, which callers must treat as
        // unknown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return memoryInfo.totalMem;
        } else {
            return 0;
        }
    }

    public static long[] getStorageSpace() { //获取数据分区存储空间大小，返回数组，第一个为总大小，第二个为可用存储大小，单位为B
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // 获取分区的大小
        long blockSize, totalBlocks;
        // Before API 18 only the int StatFs getters exist; from 18 the long ones are used. Bytes
        // are block size times block count, for example 4096 × 1,000,000 = 4,096,000,000.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
        } else {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        }
        // 获取可用存储大小
        long availableBlocks;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBlocks = stat.getAvailableBlocks();
        } else {
            availableBlocks = stat.getAvailableBlocksLong();
        }
        // Both factors are longs here, so the products do not overflow int on large partitions
        // even when the int getters supplied them.
        long[] size = {blockSize * totalBlocks, blockSize * availableBlocks};
        // 以B为单位
        return size;
    }

    public static int getCpuUsage() {
        String line;
        java.lang.Process process = null;
        try {
            // Only the first non-blank line of a single top iteration is read, and the child
            // process is destroyed in finally whatever happens.
            process = Runtime.getRuntime().exec("top -n 1");
            BufferedReader buffer = new BufferedReader(new InputStreamReader(process.getInputStream()));
            do {
                line = buffer.readLine();
                // Lines whose trimmed length is 0 or 1 are skipped, and reaching end of output
                // first gives -1.
                if (line == null) {
                    return -1;
                }
            } while (line.trim().length() <= 1);
            // The line is expected as "User 5%, System 3%, IOW 0%, IRQ 0%". Splitting on % gives
            // "User 5" and ", System 3", and splitting each on its label leaves 5 and 3, so the
            // result is 8. Any other layout throws and ends in -1.
            String[] cpuInfo = line.split("%");
            int user = Integer.parseInt(cpuInfo[0].split("User")[1].trim());
            int system = Integer.parseInt(cpuInfo[1].split("System")[1].trim());
            return user + system;
        } catch (Exception e) {
            // -1 covers every failure, including a missing top command or a parse error.
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static String getLocalIp() {
        String hostIp = "UNKNOWN";
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            // The first non-loopback IPv4 address of any interface is returned. If none has one,
            // or anything throws, "UNKNOWN" is returned.
            while ("UNKNOWN".equals(hostIp) && nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    // A qualifying address ends the inner loop, and the outer loop then stops
                    // because hostIp no longer equals "UNKNOWN".
                    if (ia instanceof Inet4Address && !ia.isLoopbackAddress()) {
                        hostIp = ia.getHostAddress();
                        break;
                    }
                }
            }

        } catch (Exception e) {
        }
        return hostIp;
    }
    //wifi是否可用
    public static boolean isWifiEnabled2(Context context) {
        // A null context reports Wi-Fi as off instead of throwing.
        if (context == null) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    //gps是否可用
    public static boolean isGpsEnabled(Context context) {
        // A null context reports GPS as off; otherwise only the GPS provider is checked.
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
