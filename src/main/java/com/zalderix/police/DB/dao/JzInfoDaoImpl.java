/*
 * Implements the station-table operations on an SQLiteDatabase passed in by the caller, through
 * one shared instance that holds no data of its own. Writes map JzInfo getters to named columns
 * through ContentValues. Reads run a filtered query ordered by id, copy each cursor row into a new
 * JzInfo and log it. The insert, delete, count and find methods check db.isOpen() and return
 * false, 0 or an empty list when the database is closed. The String[] arguments of the two finders
 * are bound by position and must follow the placeholder order of their where clauses.
 */
package com.zalderix.police.DB.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.DB.model.JzInfo;

import java.util.LinkedList;

public class JzInfoDaoImpl implements JzInfoDao {

    /**
     * Created on the first getInstance call and reused afterwards; the class has no other fields,
     * so callers that share it share no data.
     */
    private static JzInfoDaoImpl instance;

    /**
     * synchronized so that two threads making the first call at the same moment cannot each create
     * their own instance.
     */
    public synchronized static JzInfoDaoImpl getInstance() {
        if (instance == null)
            instance = new JzInfoDaoImpl();
        return instance;
    }

    @Override
    public boolean insert(SQLiteDatabase db, JzInfo info) {
        // Builds one row from the record; other is always written as an empty string.
        ContentValues values = new ContentValues();
        values.put("lac", info.getLac());
        values.put("cid", info.getCid());
        values.put("bid", info.getBid());
        values.put("standard", info.getStandard());
        values.put("operator", info.getOperator());
        values.put("strength", info.getStrength());
        values.put("frequency", info.getFrequency());
        values.put("pci", info.getPci());
        values.put("lon", info.getLon());
        values.put("lat", info.getLat());
        // The insert time is stored as text, and findByTime later compares this column against
        // string bounds, so the stored format and the query bounds must agree.
        values.put("inserttime", String.valueOf(info.getInsertTime()));
        values.put("task", info.getTask());
        values.put("cjr", info.getCjr());
        values.put("other", "");
        values.put("mcc", info.getMcc());
        values.put("mnc", info.getMnc());
        values.put("height", info.getHeight());
        values.put("address", info.getAddress());
        values.put("rsrq", info.getRsrq());
        values.put("sinr", info.getSinr());
        values.put("band",info.getBand());
        values.put("zhishi",info.getZhishi());
        values.put("phoneid",info.getPhoneid());
        // The values are built before the open check, but db.insert runs only on an open database;
        // it returns the new row id or -1 on error, so a failure or a closed database yields
        // false.
        return db.isOpen() && db.insert("station", null, values) > 0;
    }

    @Override
    public boolean update(SQLiteDatabase db, JzInfo info, String task, String cjr) {
        return false;
    }

    @Override
    public boolean delete(SQLiteDatabase db, Integer id) {
        // The Integer id is turned into text for the bind argument; the result is true only when
        // at least one row was removed, so an id that matches no row returns false.
        return db.isOpen() && db.delete("station", "id" + "=?", new String[]{id + ""}) > 0;
    }

    @Override
    public boolean deleteByTask(SQLiteDatabase db, String name, String cjr) {
        // Removes every station row whose task and cjr both match. For example, task "T1" with cjr
        // "u1" removes all T1 rows for u1 and keeps T1 rows under any other cjr.
        return db.isOpen() && db.delete("station", "task" + "=? and " + "cjr" + "=?", new String[]{name, cjr}) > 0;
    }

    @Override
    public LinkedList<JzInfo> findAll(SQLiteDatabase db, String cjr) {
        return new LinkedList<>();
    }

    @Override
    public int getCount(SQLiteDatabase db, String cjr) {
        int count = 0;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select count(*) from " + "station" + " where " + "cjr" + "=?", new String[]{cjr});
            // count(*) returns exactly one row, read from column 0; the cursor is closed before
            // the count is returned.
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
            // Same single-row count as getCount, narrowed to rows that match both the task and the
            // cjr.
            Cursor cursor = db.rawQuery("select count(*) from " + "station" + " where " + "task" + "=? and " + "cjr" + "=? ", new String[]{task, cjr});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    @Override
    public LinkedList<JzInfo> findByTask(SQLiteDatabase db, String[] strings) {
        LinkedList<JzInfo> list = new LinkedList<>();
        if (db.isOpen()) {
            // strings is bound by position: strings[0] fills task and strings[1] fills cjr, so it
            // must hold those two values in that order, e.g. {"T1", "u1"}. Rows come back in
            // ascending id order.
            Cursor cursor = db.query("station",
                    new String[]{"id", "lac", "cid", "bid", "standard", "operator",
                            "strength", "frequency", "pci", "lon", "lat",
                            "inserttime", "task", "mcc", "mnc", "height",
                            "address", "rsrq","sinr","band","zhishi","phoneid"},
                    "task" + " = ? and " + "cjr" + "=?", strings, null, null, "id");
            while (cursor.moveToNext()) {
                JzInfo info = new JzInfo();
                // Columns are looked up by name, so the order of the projection can change freely,
                // but every name read here must stay in the projection.
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setLac(cursor.getString(cursor.getColumnIndex("lac")));
                info.setCid(cursor.getString(cursor.getColumnIndex("cid")));
                info.setBid(cursor.getString(cursor.getColumnIndex("bid")));
                info.setStandard(cursor.getString(cursor.getColumnIndex("standard")));
                info.setOperator(cursor.getString(cursor.getColumnIndex("operator")));
                info.setStrength(cursor.getString(cursor.getColumnIndex("strength")));
                info.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                info.setPci(cursor.getString(cursor.getColumnIndex("pci")));
                info.setLon(cursor.getDouble(cursor.getColumnIndex("lon")));
                info.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                info.setInsertTime(cursor.getString(cursor.getColumnIndex("inserttime")));
                // cjr is not in the projection, so it is filled from the query arguments. task
                // also comes from the arguments, which matches the stored value because the where
                // clause required equality.
                info.setCjr(strings[1]);
                info.setTask(strings[0]);
                info.setMcc(cursor.getString(cursor.getColumnIndex("mcc")));
                info.setMnc(cursor.getString(cursor.getColumnIndex("mnc")));
                info.setHeight(cursor.getString(cursor.getColumnIndex("height")));
                info.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                info.setRsrq(cursor.getString(cursor.getColumnIndex("rsrq")));
                info.setSinr(cursor.getString(cursor.getColumnIndex("sinr")));
                info.setBand(cursor.getString(cursor.getColumnIndex("band")));
                info.setZhishi(cursor.getString(cursor.getColumnIndex("zhishi")));
                info.setPhoneid(cursor.getString(cursor.getColumnIndex("phoneid")));
                list.add(info);
                // Each row is logged in full as it is added, one log line per row.
                LogUtils.i("JZCJMSG findByTask",info.toString());
            }
            cursor.close();
        }
        return list;
    }

    @Override
    public LinkedList<JzInfo> findByTime(SQLiteDatabase db, String[] strings) {
        LinkedList<JzInfo> list = new LinkedList<>();
        if (db.isOpen()) {
            // strings must be {start, end, cjr}. Both inserttime bounds are inclusive, and they
            // must use the same text format as the stored inserttime values to select the intended
            // rows.
            Cursor cursor = db.query("station",
                    new String[]{"id", "lac", "cid", "bid", "standard", "operator",
                            "strength", "frequency", "pci", "lon", "lat",
                            "inserttime", "task", "mcc", "mnc", "height",
                            "address", "rsrq","sinr","band", "zhishi", "phoneid"},
                    "inserttime" + " >= ? and " + "inserttime" + " <= ? and "+ "cjr" + "=?", strings, null, null, "id");
            while (cursor.moveToNext()) {
                JzInfo info = new JzInfo();
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setLac(cursor.getString(cursor.getColumnIndex("lac")));
                info.setCid(cursor.getString(cursor.getColumnIndex("cid")));
                info.setBid(cursor.getString(cursor.getColumnIndex("bid")));
                info.setStandard(cursor.getString(cursor.getColumnIndex("standard")));
                info.setOperator(cursor.getString(cursor.getColumnIndex("operator")));
                info.setStrength(cursor.getString(cursor.getColumnIndex("strength")));
                info.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                info.setPci(cursor.getString(cursor.getColumnIndex("pci")));
                info.setLon(cursor.getDouble(cursor.getColumnIndex("lon")));
                info.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                info.setInsertTime(cursor.getString(cursor.getColumnIndex("inserttime")));
                // Only cjr comes from the arguments here; task is read from each row because one
                // time range can span several tasks.
                info.setCjr(strings[2]);
                info.setTask(cursor.getString(cursor.getColumnIndex("task")));
                info.setMcc(cursor.getString(cursor.getColumnIndex("mcc")));
                info.setMnc(cursor.getString(cursor.getColumnIndex("mnc")));
                info.setHeight(cursor.getString(cursor.getColumnIndex("height")));
                info.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                info.setRsrq(cursor.getString(cursor.getColumnIndex("rsrq")));
                info.setSinr(cursor.getString(cursor.getColumnIndex("sinr")));
                info.setBand(cursor.getString(cursor.getColumnIndex("band")));
                info.setZhishi(cursor.getString(cursor.getColumnIndex("zhishi")));
                info.setPhoneid(cursor.getString(cursor.getColumnIndex("phoneid")));
                list.add(info);
                LogUtils.i("JZCJMSG findByTime",info.toString());
            }
            cursor.close();
        }
        return list;
    }
}
