/*
 * Declares the wifi-table operations in the same shape as the station DAO: inserting a WifiInfoJz,
 * deleting by id or by task and cjr, counting per cjr or per task and cjr, and listing rows by
 * task or by inserttime range, each on a database handed in by the caller.
 */
package com.zalderix.police.DB.dao;

import android.database.sqlite.SQLiteDatabase;

import com.zalderix.police.DB.model.WifiInfoJz;

import java.util.LinkedList;

public interface WifiInfoDao {
    /**
     * 插入WiFi信息
     * @param db 数据库
     * @param info WiFi信息
     * @return 成功与否
     */
    boolean insert(SQLiteDatabase db, WifiInfoJz info);

    boolean update(SQLiteDatabase db, WifiInfoJz info, String task, String cjr);

    boolean delete(SQLiteDatabase db, Integer id);

    LinkedList<WifiInfoJz> findAll(SQLiteDatabase db, String cjr);

    int getCount(SQLiteDatabase db, String cjr);

    LinkedList<WifiInfoJz> findByTask(SQLiteDatabase db, String[] strings);

    LinkedList<WifiInfoJz> findByTime(SQLiteDatabase db, String[] strings);

    int getCountByTask(SQLiteDatabase db, String name, String cjr);

    boolean deleteByTask(SQLiteDatabase db, String name, String cjr);
}
