/*
 * Keeps a local SQLite database with one table of voice message records tagged by room, storing
 * every field as text. The Android helper builds the full table when the database is first
 * created. When it opens a file from an older schema version, it adds the missing column in place,
 * so stored rows are kept.
 */
package com.zalderix.walkietalkie.talkpage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 语音记录消息表
 */

public class DatabaseHelperVoiceHis extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "voicehis.db";
    /**
     * Raising this number makes the helper call onUpgrade on existing files, so each new version
     * needs its own branch there.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_NAME = "voicehis";
    private static final String COLUMN_ROOMID = "roomid";
    private static final String COLUMN_MESSAGEID = "messageId";//消息id
    private static final String COLUMN_MESSAGETYPE = "messageType";//消息类型
    private static final String COLUMN_TX = "tx";//发送者
    private static final String COLUMN_TITLE = "title";//消息标题
    private static final String COLUMN_CONTENT = "content";//消息内容
    private static final String COLUMN_CREATETIME = "createTime";//创建时间
    private static final String COLUMN_TIME = "time";//生产消息的时间
    private static final String COLUMN_VOICEURL = "voiceUrl";//语音文件的在线地址
    private static final String COLUMN_LABEL = "label";//标签
    /**
     * No primary key or unique constraint is declared, so the same messageId can be inserted more
     * than once.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME +
            " (" + COLUMN_ROOMID + " TEXT" +
            ", " + COLUMN_MESSAGEID + " TEXT" +
            ", " + COLUMN_MESSAGETYPE + " TEXT" +
            ", " + COLUMN_TX + " TEXT" +
            ", " + COLUMN_TITLE + " TEXT" +
            ", " + COLUMN_CONTENT + " TEXT" +
            ", " + COLUMN_CREATETIME + " TEXT" +
            ", " + COLUMN_TIME + " TEXT" +
            ", " + COLUMN_VOICEURL + " TEXT" +
            ", " + COLUMN_LABEL + " TEXT" + ")";

    public DatabaseHelperVoiceHis(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet, and it already builds the version-2
     * schema with label.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version-1 file has no label column, so it is appended, and existing rows get null for
        // it.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_LABEL + " TEXT");
        }
    }
}
