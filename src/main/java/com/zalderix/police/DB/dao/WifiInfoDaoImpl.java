/*
 * Implements the wifi-table operations on an SQLiteDatabase passed in by the caller, through one
 * shared instance created on first use, following the same pattern as the station DAO. insert maps
 * WifiInfoJz getters to columns. Deletes and counts filter by id, by cjr, or by task and cjr. The
 * two finders copy each matching row into a new WifiInfoJz in ascending id order and log it. The
 * insert, delete, count and find methods return false, 0 or an empty list when the database is
 * closed.
 */
package com.zalderix.police.DB.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.DB.model.WifiInfoJz;

import java.util.LinkedList;

public class WifiInfoDaoImpl implements WifiInfoDao {

    private static WifiInfoDaoImpl instance;

    /**
     * synchronized so that two threads making the first call cannot each create an instance.
     */
    public synchronized static WifiInfoDaoImpl getInstance() {
        if (instance == null)
            instance = new WifiInfoDaoImpl();
        return instance;
    }

    @Override
    public boolean insert(SQLiteDatabase db, WifiInfoJz info) {
        // Builds the row. Unlike the station insert, inserttime is put as given rather than
        // through String.valueOf, and other is always empty.
        ContentValues values = new ContentValues();
        values.put("mac", info.getMac());
        values.put("name", info.getName());
        values.put("strength", info.getStrength());
        values.put("frequency", info.getFrequency());
        values.put("channel", info.getChannel());
        values.put("lon", info.getLon());
        values.put("lat", info.getLat());
        values.put("inserttime", info.getInsertTime());
        values.put("task", info.getTask());
        values.put("cjr", info.getCjr());
        values.put("other", "");
        values.put("address", info.getAddress());
        values.put("encryption", info.getEncryption());
        values.put("operator", info.getOperator());
        // True only when the database is open and db.insert returns a positive row id; the -1 it
        // returns on error becomes false.
        return db.isOpen() && db.insert("wifi", null, values) > 0;
    }

    @Override
    public boolean update(SQLiteDatabase db, WifiInfoJz info, String task, String cjr) {
        return false;
    }

    @Override
    public boolean delete(SQLiteDatabase db, Integer id) {
        // True when at least one row with this id was removed.
        return db.isOpen() && db.delete("wifi", "id" + "=?", new String[]{id + ""}) > 0;
    }

    @Override
    public boolean deleteByTask(SQLiteDatabase db, String name, String cjr) {
        // Deletes every wifi row with the given task and cjr; returns false when none matched.
        return db.isOpen() && db.delete("wifi", "task" + "=? and "+"cjr" +"=?", new String[]{name,cjr}) > 0;
    }

    @Override
    public LinkedList<WifiInfoJz> findAll(SQLiteDatabase db, String cjr) {
        return new LinkedList<>();
    }

    @Override
    public int getCount(SQLiteDatabase db, String cjr) {
        int count = 0;
        if (db.isOpen()) {
            // count(*) yields one row, read from column 0; the count stays 0 when the database is
            // closed.
            Cursor cursor = db.rawQuery("select count(*) from " + "wifi"+" where "+"cjr"+"=?",new String[]{cjr});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }
    @Override
    public int getCountByTask(SQLiteDatabase db, String task, String cjr) {
        int count = 0;
        if (db.isOpen()) {
            // The same count, narrowed to one task of one cjr.
            Cursor cursor = db.rawQuery("select count(*) from " + "wifi"+" where "+"task"+"=? and "+"cjr"+"=? ",new String[]{task,cjr});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }
    @Override
    public LinkedList<WifiInfoJz> findByTask(SQLiteDatabase db, String[] strings) {
        LinkedList<WifiInfoJz> list = new LinkedList<>();
        if (db.isOpen()) {
            // strings is bound in order to task, then cjr, e.g. {"T1", "u1"}. The projection omits
            // cjr, so it is refilled from strings[1] below.
            Cursor cursor = db.query("wifi",
                    new String[]{"id", "mac", "name", "strength",
                    "lon","frequency", "channel", "lat", "inserttime", "task",
                    "address", "encryption", "operator"},
                    "task" + " = ? and "+"cjr"+"=?", strings, null, null, "id");
            while (cursor.moveToNext()) {
                WifiInfoJz info = new WifiInfoJz();
                // Columns are found by name, so placing lon before frequency in the projection has
                // no effect; each name read here must still appear in the projection.
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setStrength(cursor.getString(cursor.getColumnIndex("strength")));
                info.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                info.setChannel(cursor.getString(cursor.getColumnIndex("channel")));
                info.setLon(cursor.getDouble(cursor.getColumnIndex("lon")));
                info.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                info.setInsertTime(cursor.getString(cursor.getColumnIndex("inserttime")));
                // task is copied from strings[0]; it equals the stored value because the where
                // clause matched it exactly.
                info.setCjr(strings[1]);
                info.setTask(strings[0]);
                info.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                info.setEncryption(cursor.getString(cursor.getColumnIndex("encryption")));
                info.setOperator(cursor.getString(cursor.getColumnIndex("operator")));
                list.add(info);
                LogUtils.i("JZCJMSG findByTask",info.toString());
            }
            cursor.close();
        }
        return list;
    }
    @Override
    public LinkedList<WifiInfoJz> findByTime(SQLiteDatabase db, String[] strings) {
        LinkedList<WifiInfoJz> list = new LinkedList<>();
        if (db.isOpen()) {
            // strings must be {start, end, cjr}. Both inserttime bounds are inclusive and must use
            // the same text format as the stored values.
            Cursor cursor = db.query("wifi",
                    new String[]{"id", "mac", "name", "strength",
                            "lon","frequency", "channel", "lat", "inserttime", "task",
                            "address", "encryption", "operator"},
                    "inserttime" + " >= ? and "+ "inserttime" + " <= ? and "+"cjr"+"=?",
                    strings, null, null, "id");
            while (cursor.moveToNext()) {
                WifiInfoJz info = new WifiInfoJz();
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setMac(cursor.getString(cursor.getColumnIndex("mac")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setStrength(cursor.getString(cursor.getColumnIndex("strength")));
                info.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                info.setChannel(cursor.getString(cursor.getColumnIndex("channel")));
                info.setLon(cursor.getDouble(cursor.getColumnIndex("lon")));
                info.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                info.setInsertTime(cursor.getString(cursor.getColumnIndex("inserttime")));
                // cjr comes from strings[2], while task is read per row because one time range can
                // cover several tasks.
                info.setCjr(strings[2]);
                info.setTask(cursor.getString(cursor.getColumnIndex("task")));
                info.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                info.setEncryption(cursor.getString(cursor.getColumnIndex("encryption")));
                info.setOperator(cursor.getString(cursor.getColumnIndex("operator")));
                list.add(info);
                LogUtils.i("JZCJMSG findByTime",info.toString());
            }
            cursor.close();
        }
        return list;
    }
}
