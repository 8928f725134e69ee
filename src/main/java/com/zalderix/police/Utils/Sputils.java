/*
 * Wraps Android SharedPreferences as a static key-value store. put and get choose the typed editor
 * or getter from the runtime type of the value or default. Lists are saved as Gson JSON strings,
 * bitmaps as Base64 PNG text, and a per-phone menu-use history as a fastjson array. Every method
 * shares the static preferences field, which init fills lazily from the application instance. The
 * list and bitmap helpers read that field without calling init, so some put, get or init call must
 * come first.
 */
package com.zalderix.police.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalderix.police.App;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.walkietalkie.base.global.GlobalFun;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Static helpers over one private preferences file named "com.zalderix.police". Every key shares it,
 * so cleanAll wipes history, lists and bitmaps together.
 */
public class Sputils {
    /**
     * Null until the first init call, then reused for the life of the process.
     */
    public static SharedPreferences preferences;
    private static final String MY_PREFERENCE = "set";

    //// 创建一个操作SharedPreferences文件的对象
    public static void init() {
        // The null check makes repeated init calls cheap and keeps one handle for all callers.
        if (preferences == null) {
            preferences = App.getInstance().getSharedPreferences("com.zalderix.police", Context.MODE_PRIVATE);
        }
    }

    ///存
    public static <T> void put(Context context, String key, T value) {
        init();
        SharedPreferences.Editor editor = preferences.edit();
        // A null value or any type other than String, Integer, Long, Boolean or Float matches no
        // branch, so an empty edit is applied and the key keeps its old value; the context
        // argument is never read.
        if (value instanceof String) {
            editor.putString(key, value.toString());
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // apply queues the disk write and returns at once, while later reads in this process
        // already see the new value.
        editor.apply();
    }

    public static <T> void cleanAll() {
        init();
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Same dispatch as the Context overload; the history helpers below store through this one.
     */
    public static <T> void put(String key, T value) {
        init();
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, value.toString());
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        editor.apply();
    }

    ///取值
    public static <T> T get(Context context, String key, T defValue) {
        init();
        // The default's type picks the getter: a default of 0 reads an int, and 0L reads a long.
        // If the stored value has a different type, the platform getter throws ClassCastException.
        // A null default or an unsupported type returns null without reading.
        if (defValue instanceof String) {
            return (T) preferences.getString(key, defValue.toString());

        } else if (defValue instanceof Integer) {
            return (T) Integer.valueOf(preferences.getInt(key, (Integer) defValue));

        } else if (defValue instanceof Long) {
            return (T) Long.valueOf(preferences.getLong(key, (Long) defValue));

        } else if (defValue instanceof Boolean) {

            return (T) Boolean.valueOf(preferences.getBoolean(key, (boolean) defValue));

        } else if (defValue instanceof Float) {
            return (T) Float.valueOf(preferences.getFloat(key, (Float) defValue));
        }
        return null;
    }


    public static <T> T get(String key, T defValue) {
        init();
        if (defValue instanceof String) {
            return (T) preferences.getString(key, defValue.toString());

        } else if (defValue instanceof Integer) {
            return (T) Integer.valueOf(preferences.getInt(key, (Integer) defValue));

        } else if (defValue instanceof Long) {
            return (T) Long.valueOf(preferences.getLong(key, (Long) defValue));

        } else if (defValue instanceof Boolean) {

            return (T) Boolean.valueOf(preferences.getBoolean(key, (boolean) defValue));

        } else if (defValue instanceof Float) {
            return (T) Float.valueOf(preferences.getFloat(key, (Float) defValue));
        }
        return null;
    }


    ///列表存
    @SuppressLint("ApplySharedPref")
    public static <T> void setDataList(String tag, List<T> datalist) {

        // A null or empty list is ignored, so any list stored earlier under the tag stays in
        // place.
        if (null != datalist && datalist.size() > 0) {
            SharedPreferences.Editor mEdit1 = preferences.edit();
            Gson gson = new Gson();
            String strJson = gson.toJson(datalist);
            // Within one editor, the later put replaces the remove, so the new entry is kept.
            mEdit1.remove(tag);
            mEdit1.putString(tag, strJson);
            mEdit1.apply();
        }

    }


    ///列表取
    public static <T> List<T> getDataList(String tag) {

        List<T> datalist = new ArrayList<T>();
        String strJson = preferences.getString(tag, null);
        // A tag never written yields a new empty list rather than null.
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<T>>() {
        }.getType());

        return datalist;

    }

    @SuppressLint({"ApplySharedPref", "CommitPrefEdits"})
    public static boolean putBitmap(final String key, final Bitmap bitmap) {
        paraCheck(preferences, key);
        Bitmap bmp;
        String imageString;
        // A null or recycled bitmap stores an empty string, which getBitmap treats as absent, and
        // returns false.
        if (bitmap == null || bitmap.isRecycled()) {
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, "");
            editor.apply();
            return false;
        } else {
            bmp = bitmap;
        }
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes written.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        final byte[] bytes = outputStream.toByteArray();
        imageString = new String(Base64.encode(bytes, Base64.DEFAULT));
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, imageString);
        // Unlike the other writers, this commits synchronously and returns whether the write
        // reached storage.
        return editor.commit();
    }

    public static Bitmap getBitmap(final String key, final Bitmap defValBitmap) {
        paraCheck(preferences, key);
        final String imageString = preferences.getString(key, "");
        if (TextUtils.isEmpty(imageString))
            return defValBitmap;
        // If the decoded bytes are not an image, decodeStream returns null and the caller's
        // default is returned.
        final byte[] bytes = Base64.decode(imageString.getBytes(), Base64.DEFAULT);
        final Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
        if (bitmap != null)
            return bitmap;
        return defValBitmap;
    }

    /**
     * Throws IllegalArgumentException before any read or write when preferences has not been
     * initialised or the key is null or empty.
     */
    private static void paraCheck(final SharedPreferences sp, final String key){
        if (sp == null)
            throw new IllegalArgumentException();
        if (TextUtils.isEmpty(key))
            throw new IllegalArgumentException();
    }




    /**
     * 保存功能项目使用历史
     */
    public static void saveUseHistoryList(FunctionItem functionItem) {
        // The key is the current phone from GlobalFun followed by "menuusehistory", so each phone
        // has its own history.
        String saves = get(GlobalFun.INSTANCE.getPhone() + "menuusehistory", "");
        List<FunctionItem> functionItemList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // The background field is reused to hold the time of this use, formatted as text.
        functionItem.background = sdf.format(date);
        String json;
        if ("".equals(saves)) {
            functionItemList.add(functionItem);
            json = JSON.toJSONString(functionItemList);
        } else {
            List<FunctionItem> oldData = JSON.parseArray(saves, FunctionItem.class);
            List<FunctionItem> oldData2 = new ArrayList<>();
            // Earlier entries with the same name are dropped and the new item is appended, so each
            // name appears once, oldest use first; saving B into [A, B, C] gives [A, C, B].
            for (FunctionItem f : oldData) {
                if (f.name.equals(functionItem.name))
                    oldData2.add(f);
            }
            oldData.removeAll(oldData2);
            oldData.add(functionItem);

            Log.e("saveUseHistoryList", oldData.size() + "");
            json = JSON.toJSONString(oldData);
        }
        Log.e("saveUseHistoryList", json + "");
        put(GlobalFun.INSTANCE.getPhone() + "menuusehistory", json);
    }

    public static List<FunctionItem> getUseHistoryList() {
        String saves = get(GlobalFun.INSTANCE.getPhone() + "menuusehistory", "");
        Log.e("saveUseHistoryList", saves + "");
        // An empty string, which resetUseHistoryList writes, or "{}" means no history, and null is
        // returned instead of an empty list.
        if ("".equals(saves)) return null;
        if ("{}".equals(saves)) return null;
        List<FunctionItem> functionItemList = new ArrayList<>();
        functionItemList = JSON.parseArray(saves,FunctionItem.class);
        // Reversing puts the latest use first: stored [A, C, B] is returned as [B, C, A].
        Collections.reverse(functionItemList);
        return functionItemList;
    }

    public static void resetUseHistoryList() {
        // Storing an empty string rather than removing the key is what both history readers treat
        // as no history.
        put(GlobalFun.INSTANCE.getPhone() + "menuusehistory", "");
    }

}
