package com.zalderix.police.Utils;

import com.zalderix.police.App;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.WifiInfoJz;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Exports a collection task's stations and Wi-Fi to tab-separated text files (one header row, then
 * one row per record) in JZData/Export/, which spreadsheet programs open as tables.
 */
public class ExcelUtils {

    public static final String EXPORT_DIR = "JZData/Export/";

    public static void exportTxtJz(String name, List<JzInfo> list) {
        StringBuilder sb = new StringBuilder("LAC/TAC\tCI\tBID\t制式\t运营商\t信号\t频点\tPCI\t经度\t纬度\tMCC\tMNC\tRSRQ\tSINR\t频段\t地址\t采集时间\t任务\n");
        for (JzInfo info : list) {
            row(sb, info.getLac(), info.getCid(), info.getBid(), info.getStandard(), info.getOperator(), info.getStrength(),
                    info.getFrequency(), info.getPci(), info.getLon(), info.getLat(), info.getMcc(), info.getMnc(),
                    info.getRsrq(), info.getSinr(), info.getBand(), info.getAddress(), info.getInsertTime(), info.getTask());
        }
        write(name, sb);
    }

    public static void exportTxtWifi(String name, List<WifiInfoJz> list) {
        StringBuilder sb = new StringBuilder("MAC\t名称\t信号\t频率\t信道\t加密\t经度\t纬度\t地址\t采集时间\t任务\n");
        for (WifiInfoJz info : list) {
            row(sb, info.getMac(), info.getName(), info.getStrength(), info.getFrequency(), info.getChannel(),
                    info.getEncryption(), info.getLon(), info.getLat(), info.getAddress(), info.getInsertTime(), info.getTask());
        }
        write(name, sb);
    }

    private static void row(StringBuilder sb, Object... values) {
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "" : "\t").append(values[i] == null ? "" : String.valueOf(values[i]).trim());
        }
        sb.append('\n');
    }

    private static void write(String name, StringBuilder sb) {
        File dir = new File(FileUtils.getsdcardpath(App.getInstance()) + EXPORT_DIR);
        File file = new File(dir, name + ".txt");
        try {
            dir.mkdirs();
            try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                out.write(sb.toString());
            }
            Xtoastutils.success("已导出到/内部存储根目录/" + EXPORT_DIR + file.getName());
        } catch (IOException e) {
            Xtoastutils.error("导出失败：" + e.getMessage());
        }
    }
}
