/*
 * Shows battery, hardware and system details of the device in three key-value tables and refreshes
 * them on a timer. onCreateView finds the tables, gives each two column weights and schedules the
 * first refresh two seconds later. The runnable then refreshes and reposts itself every 30 seconds
 * until onDestroyView removes it. Each refresh builds a flat list per table in which labels and
 * values alternate, with battery data from static fields of BatteryReceiver and hardware data from
 * Build, display metrics and StateUtil. System data comes from Build.VERSION and system
 * properties.
 */
package com.zalderix.police.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalderix.police.Moudle.cellz.R2D2Reflect;
import com.zalderix.police.Moudle.cellz.StateUtil;
import com.zalderix.police.R;
import com.zalderix.police.View.cellzview.KeyValueFormView;
import com.zalderix.police.demon.receiver.BatteryReceiver;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DirversInfoFragment extends Fragment {

    /**
     * No arguments are set, since all data is read at refresh time.
     */
    public static DirversInfoFragment newInstance() {
        DirversInfoFragment fragment = new DirversInfoFragment();
        return fragment;
    }

    KeyValueFormView keyValueBattery,keyValueHardware,keyValueSystem;
    /**
     * Created on the thread that builds the fragment, so the runnable runs on that thread's
     * looper, normally the main one, where views may be updated.
     */
    Handler handler = new Handler();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_device, container, false);
        keyValueBattery=inflate.findViewById(R.id.key_value_battery);
        keyValueHardware=inflate.findViewById(R.id.key_value_hardware);
        keyValueSystem=inflate.findViewById(R.id.key_value_system);
        // Two weights, one per column, matching the alternating label and value entries later
        // passed to setContent.
        keyValueBattery.setColumnWeights(new int[]{1,2});
        keyValueHardware.setColumnWeights(new int[]{1,2});
        keyValueSystem.setColumnWeights(new int[]{1,2});

        // The first refresh comes 2 seconds after the view is built, and later ones every 30
        // seconds from the runnable.
        handler.postDelayed(runnable, 2000);
        return  inflate;
    }

    @Override
    public void onDestroyView() {
        // Removing the pending callback ends the loop, which would otherwise keep calling
        // onAutoRefresh after the tables are gone.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    // 每30秒刷新一次设备信息
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Any exception from a refresh is printed and the runnable still reposts itself, so
            // one failed refresh does not stop the loop.
            try {
                onAutoRefresh();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            handler.postDelayed(this, 30000);
        }
    };


    /**
     * Rebuilds all three tables from current values; each list holds label, value, label, value in
     * display order, and "-" marks an unknown value.
     */
    public void onAutoRefresh(){


        List<String> batteryesdata = new ArrayList<>();
        batteryesdata.add(getString(R.string.state));
        batteryesdata.add(BatteryReceiver.batteryStatus!=null?BatteryReceiver.batteryStatus:"-");
        batteryesdata.add(getString(R.string.technology));
        batteryesdata.add(BatteryReceiver.technology!=null?BatteryReceiver.technology:"-");
        batteryesdata.add(getString(R.string.health));
        batteryesdata.add(BatteryReceiver.health!=null?BatteryReceiver.health:"-");
        batteryesdata.add(getString(R.string.power_source));
        batteryesdata.add(BatteryReceiver.plugSource!=null?BatteryReceiver.plugSource:"-");
        batteryesdata.add(getString(R.string.percent));
        // Numeric fields use thresholds instead of null: percent, voltage and capacity show "-"
        // unless above 0, and temperature unless above -100.
        batteryesdata.add(BatteryReceiver.batteryPercent>0?BatteryReceiver.batteryPercent+" %":"-");
        batteryesdata.add(getString(R.string.voltage));
        batteryesdata.add(BatteryReceiver.voltage>0?BatteryReceiver.voltage+" V":"-");
        batteryesdata.add(getString(R.string.temperature));
        batteryesdata.add(BatteryReceiver.temperature>-100?BatteryReceiver.temperature+" ℃":"-");
        batteryesdata.add(getString(R.string.battery_capacity));
        // Capacity is truncated to whole mAh, so 3999.7 shows as 3999 mAh.
        batteryesdata.add(BatteryReceiver.batteryCapacity>0?(int)BatteryReceiver.batteryCapacity+" mAh":"-");
        keyValueBattery.setContent(batteryesdata);

        //硬件部分
        List<String> hardwardsdata = new ArrayList<>();
        hardwardsdata.add(getString(R.string.brand));
        hardwardsdata.add(Build.BRAND!=null?Build.BRAND:"-");
        hardwardsdata.add(getString(R.string.baseModel));
        hardwardsdata.add(Build.MODEL!=null?Build.MODEL:"-");
        hardwardsdata.add(getString(R.string.hardware));
        hardwardsdata.add(Build.HARDWARE!=null?Build.HARDWARE:"-");
        hardwardsdata.add(getString(R.string.board));
        hardwardsdata.add(Build.BOARD!=null?Build.BOARD:"-");
        hardwardsdata.add(getString(R.string.supported_abis));
        StringBuilder abis = new StringBuilder();
        // ABIs are joined with commas, such as arm64-v8a,armeabi-v7a; a null or empty array shows
        // "-".
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            abis.append(Build.SUPPORTED_ABIS[0]);
            for (int i = 1; i < Build.SUPPORTED_ABIS.length; i++) {
                abis.append(",");
                abis.append(Build.SUPPORTED_ABIS[i]);
            }
        } else{
            abis.append("-");
        }
        hardwardsdata.add(abis.toString());

        // When ID equals DISPLAY, one merged id/display row replaces two identical ones; product
        // and device are merged the same way below.
        if (Build.ID != null && Build.ID.equals(Build.DISPLAY)) {
            hardwardsdata.add(getString(R.string.id) + "/" + getString(R.string.display));
            hardwardsdata.add(Build.ID);
        } else {
            hardwardsdata.add(getString(R.string.id));
            hardwardsdata.add(Build.ID!=null?Build.ID:"-");
            hardwardsdata.add(getString(R.string.display));
            hardwardsdata.add(Build.DISPLAY!=null?Build.DISPLAY:"-");
        }
        if (Build.PRODUCT != null && Build.PRODUCT.equals(Build.DEVICE)) {
            hardwardsdata.add(getString(R.string.product) + "/" + getString(R.string.device));
            hardwardsdata.add(Build.PRODUCT);
        } else {
            hardwardsdata.add(getString(R.string.product));
            hardwardsdata.add(Build.PRODUCT!=null?Build.PRODUCT:"-");
            hardwardsdata.add(getString(R.string.device));
            hardwardsdata.add(Build.DEVICE!=null?Build.DEVICE:"-");
        }
        hardwardsdata.add(getString(R.string.radio));
        String radioVersion = Build.getRadioVersion();
        hardwardsdata.add(radioVersion != null?radioVersion:"-");
        hardwardsdata.add(getString(R.string.serial));
        hardwardsdata.add(Build.SERIAL!=null?Build.SERIAL:"-");

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // The metrics object is passed to R2D2Reflect.invoke with the name getRealMetrics, and
        // every screen value below is derived from that object.
        R2D2Reflect.invoke(getActivity().getWindowManager().getDefaultDisplay(),"getRealMetrics",realDisplayMetrics);
        double x = Math.pow(realDisplayMetrics.widthPixels / realDisplayMetrics.xdpi, 2);
        double y = Math.pow(realDisplayMetrics.heightPixels / realDisplayMetrics.ydpi, 2);
        // Diagonal inches come from physical width and height: 1080x1920 pixels at 480 dpi on both
        // axes gives 2.25 and 4.0 inches, so sqrt(5.0625 + 16) ≈ 4.59.
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸
        // Density is the pixel diagonal over the inch diagonal, so the same example gives about
        // 2202.9 / 4.59 ≈ 480 dpi before truncation to int.
        double dpi = Math.sqrt(Math.pow(realDisplayMetrics.widthPixels, 2) + Math.pow(realDisplayMetrics.heightPixels, 2)) / screenInches;
        // Prints up to two decimals with no trailing zeros, so 4.0 prints as 4 and 4.589 as 4.59.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        hardwardsdata.add(getString(R.string.screen_size));
        hardwardsdata.add(decimalFormat.format(screenInches)+" inches");
        hardwardsdata.add(getString(R.string.screen_resolution));
        hardwardsdata.add(realDisplayMetrics.widthPixels+" X "+realDisplayMetrics.heightPixels+" pixels");
        hardwardsdata.add(getString(R.string.screen_density));
        hardwardsdata.add((int)dpi+" dpi");

        long useRam = StateUtil.getTotalMemory(getActivity());
        // The first two divisions are integer long divisions and only the last is float, so the
        // sub-megabyte remainder is dropped: 4294967296 bytes becomes 4096 and then 4.0 GB.
        float useRams = useRam/1024/1024/1024f;
        float availMem = StateUtil.getAvailMemory(getActivity()) / 1024 / 1024 / 1024f;
        hardwardsdata.add(getString(R.string.ram));
        // Shown as used/total, where used is total minus available.
        hardwardsdata.add(decimalFormat.format(useRams - availMem) + "/" + decimalFormat.format(useRams)+" GB");

        // rom[0] is used as total and rom[1] as available storage in bytes, shown as used/total GB
        // like RAM.
        long[] rom = StateUtil.getStorageSpace();
        float romTotal = rom[0] / 1024 / 1024 / 1024f;
        float romAvail =  rom[1] / 1024 / 1024 / 1024f;
        hardwardsdata.add(getString(R.string.rom));
        hardwardsdata.add(decimalFormat.format(romTotal - romAvail) + "/" + decimalFormat.format(romTotal)+" GB");
        keyValueHardware.setContent(hardwardsdata);


        //系统部分
        List<String> systemdata = new ArrayList<>();
        systemdata.add(getString(R.string.SDK_INT));
        systemdata.add(String.valueOf(Build.VERSION.SDK_INT));
        systemdata.add(getString(R.string.RELEASE));
        systemdata.add(Build.VERSION.RELEASE!=null?Build.VERSION.RELEASE:"-");

        try {
            // Looks for the Build.VERSION_CODES constant whose value equals SDK_INT and shows its
            // field name; each matching field adds its own row, and any reflection failure leaves
            // the version name out.
            Field[] fields = Build.VERSION_CODES.class.getDeclaredFields();
            for (Field field : fields) {
                int level = ((Number) field.get(null)).intValue();
                if (level == Build.VERSION.SDK_INT) {
                    String versionName = field.getName();
                    systemdata.add(getString(R.string.version_name));
                    systemdata.add(versionName);
                }
            }
        } catch (Exception e) {

        }
        systemdata.add(getString(R.string.bootloader));
        systemdata.add(Build.BOOTLOADER!=null?Build.BOOTLOADER:"-");
        systemdata.add(getString(R.string.java_vm));
        String version = System.getProperty("java.vm.version");
        // The leading number of the VM version picks the runtime label: 2 or higher counts as ART
        // and lower as Dalvik, so 2.1.0 gives ART 2.1.0 and 1.6.0 gives Dalvik 1.6.0. The version
        // must contain a dot, or substring throws.
        int num = Integer.valueOf(version.substring(0, version.indexOf(".")));
        if (num >= 2) {
            version = "ART " + version;
        } else {
            version = "Dalvik " + version;
        }
        systemdata.add(version);
        systemdata.add(getString(R.string.os_architecture));
        // "-" is returned when the property is not set.
        systemdata.add(System.getProperty("os.arch","-"));
        systemdata.add(getString(R.string.os_version));
        systemdata.add(System.getProperty("os.version","-"));
        systemdata.add(getString(R.string.runtime_version));
        systemdata.add(System.getProperty("java.vm.specification.version","-"));
        keyValueSystem.setContent(systemdata);



    }

}
