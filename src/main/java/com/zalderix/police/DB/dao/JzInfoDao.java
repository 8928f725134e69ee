/*
 * Declares the operations on the station table: inserting a record, deleting by id or by task and
 * cjr, counting rows per cjr or per task and cjr, and listing rows by task or by inserttime range.
 * Every method receives the database from its caller.
 */
package com.zalderix.police.DB.dao;

import android.database.sqlite.SQLiteDatabase;

import com.zalderix.police.DB.model.JzInfo;

import java.util.LinkedList;

public interface JzInfoDao {
    /**
     * 插入基站信息
     * @param db 数据库
     * @param info 基站信息
     * @return 成功与否
     */
    boolean insert(SQLiteDatabase db, JzInfo info);

    boolean update(SQLiteDatabase db, JzInfo info, String task, String cjr);

    boolean delete(SQLiteDatabase db, Integer id);

    LinkedList<JzInfo> findAll(SQLiteDatabase db, String cjr);

    int getCount(SQLiteDatabase db, String cjr);

    LinkedList<JzInfo> findByTask(SQLiteDatabase db, String[] strings);

    LinkedList<JzInfo> findByTime(SQLiteDatabase db, String[] strings);

    int getCountByTask(SQLiteDatabase db, String name, String cjr);

    boolean deleteByTask(SQLiteDatabase db, String name, String cjr);
}
