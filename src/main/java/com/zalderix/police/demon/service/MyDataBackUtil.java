package com.zalderix.police.demon.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.databack.DBHelper;
import com.zalderix.databack.Producer;

import java.util.ArrayList;
import java.util.Map;

/**
 * Buffers messages per consumer name: sends try the matching Producer first, and failed sends are
 * kept in the databackbean table for sendOfflineData.
 */
public class MyDataBackUtil {
    private final String TAG = "MyDataBackUtil";
    SQLiteDatabase sdb;
    private Context mContext;
    /**
     * Keys are consumer names. The worker threads read this map, and a key with no Producer makes
     * every send for it fail, so its data is stored instead.
     */
    public Map<String, Producer> map = new ArrayMap<>();

    public MyDataBackUtil(Context context, String project) {
        this.mContext = context;
        DBHelper instance = DBHelper.getInstance(mContext, project);
        // getWritableDatabase opens or creates the database on the calling thread.
        sdb = instance.getWritableDatabase();
    }

    //return true--写入成功
    public boolean insert(ContentValues contentValues) {
        boolean b = false;
        try {
            if (sdb.isOpen()) {
                // SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as
                // written.
                long rowId = sdb.insert("databackbean", null, contentValues);
                LogUtils.d(TAG, "insert--"+"数据库成功---");
                if (rowId > 0)
                    b = true;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "insert--Ex--" +e.getMessage());
        }
        return b;
    }

    //id删除数据
    public boolean delete(Integer id) {
        boolean b = false;
        try {
            String whereArgs[] = {String.valueOf(id)};
            // True only when at least one row with this id was removed.
            long deletedRows = sdb.delete("databackbean", "id=?", whereArgs);
            if (deletedRows > 0)
                b = true;
        } catch (Exception e) {
            LogUtils.e(TAG, "delete--Ex--" + e.getMessage());
        }
        return b;
    }


    //return false--发送失败
    public boolean dataToJafka(ArrayList<String> data, Producer pp) {
        boolean b = false;
        try {
            // An empty list returns false without touching the producer. A null producer throws
            // inside the try, which also returns false.
            if (data.size() > 0) {
                b = pp.sendMessages(data);
                // On success the caller's list is emptied, so the same list is never sent twice.
                if (b)
                    data.clear();
            } else {
                b = false;
            }
        } catch (Exception ex) {
            LogUtils.e(TAG, "dataToJafka---Ex--" + ex.getMessage());
        }
        return b;
    }

    //发送一条数据  ceshi
    public void sendData(final String data, final String consumer) {
        // One thread per call. On failure the row is stored under the consumer name, so
        // sendOfflineData retries it later.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    ArrayList<String> dataArrayList = new ArrayList<>();
                    Producer pp;
                    dataArrayList.add(data);
                    LogUtils.d(TAG,"sendData--"+ data);
                    pp = map.get(consumer);
                    if (dataToJafka(dataArrayList, pp)) {
                        LogUtils.d(TAG,"sendData--"+"成功---："+ consumer);
                    } else {
                        ContentValues
                                values = new ContentValues();
                        values.put("data", data);
                        values.put("name", consumer);
                        LogUtils.d(TAG,"sendData--"+"失败---" + consumer);
                        insert(values);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG,"sendData-Ex--" + e.getMessage());
                }
            }
        };
        thread.start();
    }

    //批量发送 dianjing
    public void sendDjData(final String data) {
        // The same payload goes to every registered consumer, each on its own thread, and a
        // failure is stored for that consumer only.
        for (final String consumer : map.keySet()) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        ArrayList<String> dataArrayList = new ArrayList<>();
                        dataArrayList.add(data);
                        Producer pp;
                        LogUtils.d(TAG,"sendDjData--"+ consumer + "  " + dataArrayList.size() + "条数据");
                        pp = map.get(consumer);
                        if (dataToJafka(dataArrayList, pp)) {
                            LogUtils.d(TAG,"sendDjData--"+"成功--：" + consumer);
                        } else {
                            ContentValues
                                    values = new ContentValues();
                            values.put("data", data);
                            values.put("name", consumer);
                            LogUtils.d(TAG,"sendDjData--"+"失败---" + consumer);
                            insert(values);
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG,"sendDjData-Ex--" + e.getMessage());
                    }
                }
            };
            thread.start();
        }
    }


    //从数据库中读取离线数据并发送，成功后删除
    public void sendOfflineData() {
        LogUtils.d(TAG,"执行 sendOfflineData-----");
        // With no producers registered nothing is read or sent, and stored rows stay in the table.
        if (map.isEmpty()) {
            LogUtils.d(TAG,"sendOfflineData  map.isEmpty()-----");
            return;
        }
        for (final String key : map.keySet()) {
            final ArrayList<String> rows = findAllData(key);
            // Both queries filter by name and sort by id, so the id list lines up with the data
            // list.
            ArrayList<Integer> ids = findAllId(key);
            // Rows added after findAllData have higher ids; keep only ids whose data was read.
            while (ids.size() > rows.size()) {
                ids.remove(ids.size() - 1);
            }
            if ((map.get(key) == null) || (rows.size() <= 0)) {
                LogUtils.d(TAG,"sendOffline- map.get(key)=null || dataa.size()<=0): dataa.size():" + rows.size() + ", consumer:" + key);
                continue;
            }

            final ArrayList<Integer> finalIds = ids;
            Thread sendThread = new Thread() {
                @Override
                public void run() {
                    try {
                        boolean b = dataToJafka(rows, map.get(key));
                        if(b){
                            // Rows are deleted only after the whole batch was sent; on failure
                            // they remain for the next call.
                            if (finalIds.size() > 0) {
                                boolean del=false;
                                for (int i = 0; i < finalIds.size(); i++) {
                                   del= delete(finalIds.get(i));
                                    LogUtils.d(TAG,"sendOfflineData-"+"成功--:" + finalIds.get(i) + "删除结果" + del);
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG,"sendOfflineData---Exn--" + e.getMessage());
                    }
                }
            };
            sendThread.start();
        }
    }

    //查询所有数据
    public ArrayList<String> findAllData(String consumer) {
        ArrayList<String> dataArrayList = new ArrayList<>();
        try {
            if (sdb.isOpen()) {
                String sql = "id";
                String name[] = {consumer};//条件
                // Ordered by id, so messages are resent in ascending id order. A closed database
                // or a query error yields an empty list.
                Cursor cursor = sdb.query("databackbean", new String[]{"data"}, "name=?", name, null, null, sql, null);
                while (cursor.moveToNext()) {
                    String rowData = "";
                    int dataIndex = cursor.getColumnIndex("data");
                    rowData = cursor.getString(dataIndex);
                    dataArrayList.add(rowData);
                }
                cursor.close();
            }
        } catch (Exception e) {
            LogUtils.e(TAG,"findAllData---Ex--" + e.getMessage());
        }
        return dataArrayList;
    }

    //查询所有id
    public ArrayList<Integer> findAllId(String consumer) {
        ArrayList<Integer> dataArrayList = new ArrayList<>();
        try {
            if (sdb.isOpen()) {
                String sql = "id";
                String name[] = {consumer};//条件
                String column[] = {"id"};//返回哪些列
                // Same filter and ordering as findAllData; a closed database or a query error
                // yields an empty list.
                Cursor cursor = sdb.query("databackbean", column, "name=?", name, null, null, sql, null);
                while (cursor.moveToNext()) {
                    int id = -1;
                    int idIndex = cursor.getColumnIndex("id");
                    id = cursor.getInt(idIndex);
                    dataArrayList.add(id);
                }
                cursor.close();
            }
        } catch (Exception e) {
            LogUtils.e(TAG,"findAllId---Ex--" + e.getMessage());
        }
        return dataArrayList;
    }
}
