/*
 * Opens a SQLite database under a name given by the caller, at schema version 3, with four tables.
 * queuelist is keyed by consumer; task, station and wifi use autoincrement ids and store most
 * fields as text. SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored
 * version is below 3. Because every create statement uses "if not exists", onUpgrade can rerun
 * onCreate.
 */
package com.zalderix.police.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.LogUtils;

public class Dbqhelper extends SQLiteOpenHelper {


    /**
     * The null factory selects the default cursor. Version 3 is compared with the version stored
     * in the file, and a stored version above 3 goes to onDowngrade, which throws by default.
     */
    public Dbqhelper(Context context, String name) {
        super(context, name, null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // consumer is the primary key, so a second row with the same consumer is rejected unless
        // the insert names a conflict rule. SQLite does not enforce varchar lengths.
        db.execSQL("create table if not exists queuelist(consumer varchar(40) primary key,topic varchar(80)," +
                "ip varchar(20),port varchar(10)," +
                "province varchar(30),city varchar(30),county varchar(30)," +
                "type varchar(20)," +
                "other varchar(60))");

        LogUtils.iTag("info", "queuelist创建一次");


        db.execSQL("create table if not exists task(" + "id integer primary key autoincrement," + "name varchar(30)," +
                "starttime varchar(25)," +
                "endtime varchar(25)," +
                "inserttime varchar(25)," +
                "jznum integer," +
                "cjr varchar(20)," +
                "other varchar(30)" +
                ")");

        LogUtils.i("onUpgrade", "task创建一次");


        //基站
        db.execSQL("create table if not exists station(" + "id integer primary key autoincrement," + "lac varchar(30)," +
                "cid varchar(30)," + "bid varchar(10)," + "standard varchar(30)" +//制式
                "," + "operator varchar(30)" +  //运营商,电信,车联网，移动
                "," + "strength varchar(30)" +
                "," + "frequency varchar(30)" +  //频率
                "," + "pci varchar(30)" +//PCI
                "," + "lon double," + "lat double," +
                "inserttime varchar(25)," +
                "task varchar(30)," +
                "cjr varchar(20)," +
                "other varchar(30)," +
                "mcc varchar(10)," +//mcc
                "mnc varchar(10),"+//MNC
                "height varchar(10),"+
                "address varchar(66),"+
                "rsrq varchar(10),"+
                "sinr varchar(10),"+
                "band varchar(10),"+
                "zhishi varchar(10),"+//质指
                "phoneid varchar(10)"+//设备id
                ")");
        LogUtils.i("onUpgrade", "station创建一次");
        //Wifi
        db.execSQL("create table if not exists wifi(" + "id integer primary key autoincrement," + "mac varchar(20),"
                + "name varchar(30)," + "strength varchar(30)," + "frequency varchar(30)," + "channel varchar(30),"
                + "lon double," + "lat double," +
                "inserttime varchar(25)," +
                "task varchar(30)," +
                "cjr varchar(20)," +
                "other varchar(30)," +
                "address varchar(66)," +
                "encryption varchar(30)," +
                "operator varchar(30) " +
                ")");
        LogUtils.i("onUpgrade", "wifi创建一次");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // A stored version of 0 or 1 reruns the whole create script; tables that already exist
        // keep their current columns.
        if (oldVersion == 0 || oldVersion == 1) {
            onCreate(db);
        }

        // ADD COLUMN appends each column at the end and fails if the column already exists, so
        // this branch fits only tables in the version 2 layout. Afterwards, station and wifi match
        // the onCreate column lists in both names and order. A new column needs an entry in
        // onCreate, a further upgrade branch and a higher version number.
        if (oldVersion == 2) {

            db.execSQL("Alter table" + " station" + " add column " + "mcc varchar(10)"  );
            db.execSQL("Alter table" + " station" + " add column " + "mnc varchar(10)"  );
            db.execSQL("Alter table" + " station" + " add column " + "height varchar(10)"    );
            db.execSQL("Alter table" + " station" + " add column " + "address varchar(66)"   );
            db.execSQL("Alter table" + " station" + " add column " + "rsrq varchar(10)"  );
            db.execSQL("Alter table" + " station" + " add column " + "sinr varchar(10)"  );
            db.execSQL("Alter table" + " station" + " add column " + "band varchar(10)"  );
            db.execSQL("Alter table" + " station" + " add column " + "zhishi varchar(10)"   );
            db.execSQL("Alter table" + " station" + " add column " + "phoneid varchar(10)"   );
            db.execSQL("Alter table" + " wifi" + " add column " + "address varchar(66) "  );
            db.execSQL("Alter table" + " wifi" + " add column " + "encryption varchar(30) "  );
            db.execSQL("Alter table" + " wifi" + " add column " + "operator varchar(30) "   );
        }
    }
}
