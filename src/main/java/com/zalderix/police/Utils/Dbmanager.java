/*
 * Opens a read-query SQLite database that ships as an app asset. dbmanager copies the asset once
 * into a "yzsTTS_sbd" folder on external storage, then opens that file. The query helpers take the
 * opened database as a parameter, so callers must obtain it first. Each helper catches failures,
 * logs them and returns an empty or partial result instead of throwing.
 */
package com.zalderix.police.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Moudle.RegionBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Dbmanager {
    private String dbName;
    private Context mcontext;

    public Dbmanager(Context context, String dbName) {
        this.mcontext = context;
        this.dbName = dbName;
    }

    /**
     * Returns null without WRITE_EXTERNAL_STORAGE permission or when the asset copy fails, so
     * callers must check for null.
     */
    public SQLiteDatabase dbmanager() {
        if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String dbPath = FileUtils.getsdcardpath(mcontext) + "yzsTTS_sbd/" + dbName;
            LogUtils.eTag("asfafa", dbPath + "---------" + !(new File(dbPath).exists()));
            // The asset is copied only when the file is missing, so an existing file is reused as
            // is, whatever its contents.
            if (!new File(dbPath).exists()) {
                try {
                    // Folder and file creation results are only logged, never checked.
                    LogUtils.eTag("asfafa", new File(FileUtils.getsdcardpath(mcontext) + "yzsTTS_sbd").mkdirs() + "---------"
                            + new File(dbPath).createNewFile());
                    try {
                        FileOutputStream fos = new FileOutputStream(dbPath);
                        InputStream is = mcontext.getAssets().open(dbName);
                        // Copies the asset in 1024-byte chunks until read reports end of stream.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        is.close();
                        fos.close();
                    } catch (IOException e) {
                        LogUtils.eTag("asfafa", e.getMessage());
                        // Deleting the partial copy makes the next call try the copy again from
                        // scratch.
                        new File(dbPath).delete();
                        return null;
                    }
                } catch (IOException e) {
                    LogUtils.eTag("asfafa", e.getMessage());
                }
            }
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            return database;
        }
        return null;
    }

    //查询指定表的前两列
    public List<RegionBean> query(String table, SQLiteDatabase sqLiteDatabase, String[] columns, String selection, String[] selectionArgs) {
        // columns needs at least two names; each row becomes a RegionBean with "0" first, then the
        // first and second column values.
        List<RegionBean> regionBeans = new ArrayList<>();
        try {
            Cursor cursor = sqLiteDatabase.query(table, columns, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                String column1 = cursor.getString(cursor.getColumnIndex(columns[0]));
                String column2 = cursor.getString(cursor.getColumnIndex(columns[1]));
                regionBeans.add(new RegionBean("0", column1, column2));
            }
            cursor.close();
        } catch (Exception e) {
            // A null database or an unknown column ends up here, and the list built so far is
            // returned, which may be empty.
            LogUtils.eTag("asfafa", e.getMessage());
        }
        return regionBeans;
    }

    //查询city表
    public List<RegionBean> queryCity(SQLiteDatabase sqLiteDatabase, String[] columns, String selection, String[] selectionArgs) {
        // Same as query, but the table is always "city".
        List<RegionBean> regionBeans = new ArrayList<>();
        try {
            Cursor cursor = sqLiteDatabase.query(
                    "city", columns, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                String column1 = cursor.getString(cursor.getColumnIndex(columns[0]));
                String column2 = cursor.getString(cursor.getColumnIndex(columns[1]));
                regionBeans.add(new RegionBean("0", column1, column2));
            }
            cursor.close();
        } catch (Exception e) {
            LogUtils.eTag("asfafa", e.getMessage());
        }
        return regionBeans;
    }


    //查询指定表第一列的值，多行时取最后一行
    public String querymac(String table, SQLiteDatabase sqLiteDatabase, String[] columns, String selection, String[] selectionArgs) {
        // Stays "" when no row matches or the query fails. A row whose column holds SQL NULL sets
        // the result to null.
        String result = "";
        try {
            Cursor cursor = sqLiteDatabase.query(table, columns, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex(columns[0]));
            }
            cursor.close();
        } catch (Exception e) {
            LogUtils.eTag("asfafa", e.getMessage());
        }
        return result;
    }
}
