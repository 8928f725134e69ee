/* Stand-in for the "databack" message queue client (com.zalderix.databack, not served): only what this app calls. */
package com.zalderix.databack;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's store of messages not yet delivered: one database per project name, holding table
 * databackbean (id, data, name = the topic the message is for).
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final Map<String, DBHelper> INSTANCES = new HashMap<>();

    private DBHelper(Context context, String project) {
        super(context, project, null, 1);
    }

    /** The one helper of the database named project. */
    public static synchronized DBHelper getInstance(Context context, String project) {
        DBHelper helper = INSTANCES.get(project);
        if (helper == null) {
            helper = new DBHelper(context.getApplicationContext(), project);
            INSTANCES.put(project, helper);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE databackbean (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
