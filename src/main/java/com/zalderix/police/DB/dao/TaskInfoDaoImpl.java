/*
 * Implements the task-table operations on an SQLiteDatabase passed in by the caller, through one
 * shared instance created on first use. Updates, name-based deletes, the existence check and the
 * name lookup match a row by name together with cjr, while delete uses the numeric id. Reads
 * project id, name, starttime, endtime and jznum into new TaskInfo objects and do not fill cjr.
 * Each database method checks db.isOpen() and falls back to false, 0 or an empty list when the
 * database is closed.
 */
package com.zalderix.police.DB.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalderix.police.DB.model.TaskInfo;

import java.sql.Timestamp;
import java.util.LinkedList;

public class TaskInfoDaoImpl implements TaskInfoDao {

    private static TaskInfoDaoImpl instance;

    /**
     * synchronized so that concurrent first calls still end up with a single instance.
     */
    public synchronized static TaskInfoDaoImpl getInstance() {
        if (instance == null)
            instance = new TaskInfoDaoImpl();
        return instance;
    }
    @Override
    public boolean insert(SQLiteDatabase db, TaskInfo info) {
        ContentValues values = new ContentValues();
        values.put("name", info.getName());
        values.put("starttime", String.valueOf(info.getStartTime()));
        values.put("endtime", String.valueOf(info.getEndTime()));
        // inserttime is filled from the start time, so a new task's inserttime and starttime hold
        // the same text.
        values.put("inserttime", String.valueOf(info.getStartTime()));
        values.put("jznum", info.getJzNum());
        values.put("cjr", info.getCjr());
        values.put("other", "");
        // insert does no duplicate check; checkAdd is the method that reports whether a name and
        // cjr pair already exists.
        return db.isOpen() && db.insert("task", null, values) > 0;
    }

    @Override
    public boolean update(SQLiteDatabase db, TaskInfo info, String name, String cjr) {
        ContentValues values = new ContentValues();
        values.put("endtime", String.valueOf(info.getEndTime()));
        values.put("jznum", info.getJzNum());
        // Only endtime and jznum change. Every row matching the name and cjr pair is updated, and
        // the result is true when at least one row was.
        return db.isOpen() && db.update("task",values, "name" + "=? and " + "cjr" + "=?", new String[]{name, cjr}) > 0;
    }

    @Override
    public boolean updateTime(SQLiteDatabase db, String name, String cjr) {
        ContentValues values = new ContentValues();
        // Timestamp.toString gives local time as yyyy-mm-dd hh:mm:ss followed by a dot and at
        // least one fraction digit, so lastIndexOf always finds the dot; for example, a value
        // ending in 10:15:30.25 is cut to end in 10:15:30.
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        // current time without the fractional seconds
        String etime=String.valueOf(ts).substring(0,String.valueOf(ts).lastIndexOf("."));
        values.put("endtime", etime );
        // Unlike update, this writes endtime only and leaves jznum as it was.
        return db.isOpen() && db.update("task",values, "name" + "=? and " + "cjr" + "=?", new String[]{name, cjr}) > 0;
    }

    @Override
    public boolean delete(SQLiteDatabase db, Integer id) {
        // True only when a row with that id existed and was removed.
        return db.isOpen() && db.delete("task", "id" + "=?", new String[]{id + ""}) > 0;
    }

    @Override
    public boolean deleteByName(SQLiteDatabase db, String name, String cjr) {
        return db.isOpen() && db.delete("task", "name" + "=? and "+"cjr" +"=?", new String[]{name,cjr}) > 0;
    }

    @Override
    public LinkedList<TaskInfo> findAll(SQLiteDatabase db, String cjr) {
        LinkedList<TaskInfo> list = new LinkedList<>();
        if (db.isOpen()) {
            // Lists every task of one cjr in ascending id order; the spaces around id in the order
            // clause do not change the sort.
            Cursor cursor = db.query("task", new String[]{"id", "name", "starttime",
                    "endtime", "jznum"}, "cjr"+"=?",new String[] {cjr}, null, null, " " + "id" + " ");
            while (cursor.moveToNext()) {
                TaskInfo info = new TaskInfo();
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setStartTime(cursor.getString(cursor.getColumnIndex("starttime")));
                info.setEndTime(cursor.getString(cursor.getColumnIndex("endtime")));
                info.setJzNum(cursor.getInt(cursor.getColumnIndex("jznum")));
                list.add(info);
            }
            cursor.close();
        }
        return list;
    }

    @Override
    public LinkedList<TaskInfo> findAll1(SQLiteDatabase db, String cjr, String name) {
        LinkedList<TaskInfo> list = new LinkedList<>();
        if (db.isOpen()) {
            // Same as findAll but leaves out the task with the given name. Rows whose name is NULL
            // are left out as well, because != with NULL never evaluates to true in SQL.
            Cursor cursor = db.query("task", new String[]{"id", "name", "starttime",
                    "endtime", "jznum"}, "cjr"+"=? and "+"name"+" != ?",new String[] {cjr,name}, null, null, " " + "id" + " ");
            while (cursor.moveToNext()) {
                TaskInfo info = new TaskInfo();
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setStartTime(cursor.getString(cursor.getColumnIndex("starttime")));
                info.setEndTime(cursor.getString(cursor.getColumnIndex("endtime")));
                info.setJzNum(cursor.getInt(cursor.getColumnIndex("jznum")));
                list.add(info);
            }
            cursor.close();
        }
        return list;
    }

    @Override
    public int getCount(SQLiteDatabase db, String cjr) {
        int count = 0;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select count(*) from " + "task"+" where "+"cjr"+"=?",new String[]{cjr});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    @Override
    public int getCount1(SQLiteDatabase db, String cjr, String name) {
        int count = 0;
        if (db.isOpen()) {
            // Uses the same filter as findAll1, so for the same arguments it equals the size of
            // that list.
            Cursor cursor = db.rawQuery("select count(*) from " + "task" + " where " + "cjr" + "=? and " + "name" + "!=?", new String[]{cjr,name});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    @Override
    public boolean checkAdd(SQLiteDatabase db, String name, String cjr) {
        boolean is=false;
        if (db.isOpen()) {
            // True when a task with this name already exists for this cjr; select * only serves to
            // test whether a first row exists.
            Cursor cursor = db.rawQuery("select * from "+"task"+" where "+"name"+"=? and "+"cjr"+"=? ",new String[]{name,cjr});
            if (cursor.moveToFirst()){
                is=true;
            }
            cursor.close();
        }
        return is;
    }

    @Override
    public LinkedList<TaskInfo> finsdbyName(SQLiteDatabase db, String[] strings) {
        LinkedList<TaskInfo> list = new LinkedList<>();
        if (db.isOpen()) {
            // strings must be {name, cjr} in that order. Rows are sorted by id descending, so if
            // the pair occurs more than once, the highest id comes first.
            Cursor cursor = db.query("task", new String[]{"id", "name", "starttime",
                    "endtime", "jznum"},
                    "name" + " = ? and "+"cjr"+"=?",strings, null, null, "id"+" desc");
            while (cursor.moveToNext()) {
                TaskInfo info = new TaskInfo();
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setStartTime(cursor.getString(cursor.getColumnIndex("starttime")));
                info.setEndTime(cursor.getString(cursor.getColumnIndex("endtime")));
                info.setJzNum(cursor.getInt(cursor.getColumnIndex("jznum")));
                list.add(info);
            }
            cursor.close();
        }
        return list;
    }
}
