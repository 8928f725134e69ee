/*
 * Declares the task-table operations: inserting a task, updating its end time and jznum or only
 * stamping the end time, deleting by id or by name and cjr, listing and counting a cjr's tasks
 * with or without one name excluded, testing whether a name and cjr pair exists, and fetching by
 * name.
 */
package com.zalderix.police.DB.dao;

import android.database.sqlite.SQLiteDatabase;

import com.zalderix.police.DB.model.TaskInfo;

import java.util.LinkedList;

public interface TaskInfoDao {
    /**
     * 插入任务信息
     *
     * @param db   数据库
     * @param info 任务信息
     * @return 成功与否
     */
    boolean insert(SQLiteDatabase db, TaskInfo info);

    boolean update(SQLiteDatabase db, TaskInfo info, String name, String cjr);

    boolean updateTime(SQLiteDatabase db, String name, String cjr);

    boolean delete(SQLiteDatabase db, Integer id);

    LinkedList<TaskInfo> findAll(SQLiteDatabase db, String cjr);

    LinkedList<TaskInfo> findAll1(SQLiteDatabase db, String cjr, String name);

    int getCount(SQLiteDatabase db, String cjr);

    int getCount1(SQLiteDatabase db, String cjr, String name);

    boolean checkAdd(SQLiteDatabase db, String name, String cjr);

    LinkedList<TaskInfo> finsdbyName(SQLiteDatabase db, String[] strings);

    boolean deleteByName(SQLiteDatabase db, String name, String cjr);
}
