/*
 * Calls methods by name through reflection and reads scalar values out of arbitrary objects by
 * turning them into a Gson JSON tree. invokeMethod derives the parameter types from the runtime
 * types of the arguments, then looks the method up and calls it. invokeStatic passes a null target
 * and lets exceptions propagate; invoke prints them and returns null. getNumber and getString
 * share findPrimitive, a depth-first search on key substrings.
 */
package com.zalderix.police.Moudle.cellz;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 通过反射调用方法，以及从对象的JSON形式中查找字段值的工具类
 */
public class R2D2Reflect {

    /**
     * 包装类型的参数（Integer,Long,Float,Double,Byte,Short,Boolean,Character）按对应的基本类型匹配方法参数<br>
     * 方法可能不需要参数
     */
    private static Object invokeMethod(Class clazz, Object obj, String func, Object... values) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (values == null) {
            values = new Object[0];
        }
        final Class[] classList = new Class[values.length];
        for (int i = 0; i < values.length; i++) {
            // Parameter types come only from argument values, so an Integer looks for an int
            // parameter and an ArrayList for ArrayList, not List. A method declared with a boxed,
            // interface or supertype parameter is not found, and a Number outside the six listed
            // types falls through to its own class.
            if (values[i] instanceof Number) {
                if (values[i] instanceof Integer) {
                    classList[i] = int.class;
                } else if (values[i] instanceof Long) {
                    classList[i] = long.class;
                } else if (values[i] instanceof Float) {
                    classList[i] = float.class;
                } else if (values[i] instanceof Double) {
                    classList[i] = double.class;
                } else if (values[i] instanceof Byte) {
                    classList[i] = byte.class;
                } else if (values[i] instanceof Short) {
                    classList[i] = short.class;
                }
            } else if (values[i] instanceof String) {
                classList[i] = String.class;
            } else if (values[i] instanceof Boolean) {
                classList[i] = boolean.class;
            } else if (values[i] instanceof Character) {
                classList[i] = char.class;
            }
            // Every argument must be non-null, since a null element reaches getClass here and
            // throws NullPointerException.
            if (classList[i] == null) {
                classList[i] = values[i].getClass();
            }
        }
        // getMethod sees only public methods, inherited ones included, and needs an exact match of
        // name and type array.
        Method method = clazz.getMethod(func, classList);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        // A void method yields null, and an exception thrown inside the called method arrives
        // wrapped in InvocationTargetException.
        return method.invoke(obj, values);
    }

    /**
     * 调用类的静态方法
     */
    public static Object invokeStatic(Class clazz, String func, Object... values) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return invokeMethod(clazz, null, func, values);
    }

    /**
     * 调用非静态类的方法
     */
    public static Object invoke(Object obj, String func, Object... values) {
        Object result = null;
        try {
            // A failed lookup or call gives null, the same as a method returning null or void; a
            // null obj throws NullPointerException, which this catch does not handle.
            result = invokeMethod(obj.getClass(), obj, func, values);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the first primitive found for any of the key fragments, read as a Number, or null
     * when nothing matches.
     */
    public static Number getNumber(Object object, String... key) {
        JsonPrimitive primitive = findPrimitive(object, key);
        if (primitive != null) {
            return primitive.getAsNumber();
        }
        return null;
    }

    public static String getString(Object object, String key) {
        JsonPrimitive primitive = findPrimitive(object, key);
        if (primitive != null) {
            return primitive.getAsString();
        }
        return null;
    }

    // 在对象（及其嵌套对象）中查找键名包含任一关键字的基本类型值
    private static JsonPrimitive findPrimitive(Object object, String... key) {
        if (object == null || key == null || key.length <= 0) {
            return null;
        }
        JsonObject data;
        if (object instanceof JsonObject) {
            data = (JsonObject) object;
        } else {
            // An object that serializes to a primitive, array or null has no fields, so it gives
            // no match.
            JsonElement element = new Gson().toJsonTree(object);
            if (element instanceof JsonObject) {
                data = (JsonObject) element;
            } else {
                data = null;
            }
        }
        if (data != null) {
            // The first hit in entry order wins, and a nested object is searched completely before
            // the next sibling; arrays and JSON nulls are skipped.
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                if (entry.getValue() instanceof JsonPrimitive) {
                    for (String k : key) {
                        // Matching is case-sensitive containment, so fragment "id" matches a field
                        // "userId" as well as "id".
                        if (entry.getKey().contains(k)) {
                            return (JsonPrimitive) entry.getValue();
                        }
                    }
                } else if (entry.getValue() instanceof JsonObject) {
                    JsonPrimitive primitive = findPrimitive((JsonObject) entry.getValue(), key);
                    if (primitive != null) {
                        return primitive;
                    }
                }
            }
        }
        return null;
    }


}
