/*
 * Wraps one shared MMKV store behind typed put and get helpers. The store is opened lazily in
 * multi-process mode, and each helper picks the matching encode or decode call from the runtime
 * type of the value or default.
 */
package com.zalderix.walkietalkie.base.global;

import com.tencent.mmkv.MMKV;
import com.zalderix.police.App;

public class MMKVUtil {


    public static MMKV mv;
    /**
     * Initializes MMKV and opens the store only while mv is still null; put and get both call this
     * first, so callers need no separate setup.
     */
    public static void init(){
        if(mv==null){
            MMKV.initialize(App.getInstance());
            mv = MMKV.mmkvWithID("CoreServiceGps", MMKV.MULTI_PROCESS_MODE);
        }
    }


    // 泛型方法，提供put数据到mmkv中
    public static <T>  void put(String key, T obj) {
        init();// 判断类型
        // A null value, or any type other than String, Integer, Long, Boolean, Float and Double,
        // matches no branch, and nothing is stored.
        if (obj instanceof String) {
            mv.encode(key, obj.toString());
        } else if (obj instanceof Integer) {
            mv.encode(key, (Integer) obj);
        } else if (obj instanceof Long) {
            mv.encode(key, (Long) obj);
        } else if (obj instanceof Boolean) {
            mv.encode(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            mv.encode(key, (Float) obj);
        } else if (obj instanceof Double) {
            mv.encode(key, (Double) obj);
        }
    }


    // 泛型方法，获取数据，提供一个默认值，避免取不到数据出错
    public static <T> T get(String key, T defaultObj) {
        init();// 判断类型
        // The default's class chooses the decoder; for example, get("n", 0L) uses decodeLong and
        // returns 0L when the key is absent.
        if (defaultObj instanceof String) {
            return (T) mv.decodeString(key, defaultObj.toString());
        } else if (defaultObj instanceof Integer) {
            return (T) (Integer) mv.decodeInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Long) {
            return (T) (Long) mv.decodeLong(key, (Long) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return (T) (Boolean) mv.decodeBool(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return (T) (Float) mv.decodeFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Double) {
            return (T) (Double) mv.decodeDouble(key, (Double) defaultObj);
        }
        // Reached for a null default or an unsupported type, so callers can get null back.
        return null;
    }



}
