/*
 * Converts between JSON and Java objects, using Gson for whole-object mapping and org.json for
 * field-by-field filling and lookups. attributeCopy sets each declared field of a target from the
 * JSON key formed by capitalizing the field name. The ObjFromJson overloads turn JSONObject input
 * into a string and parse it with a new Gson. checkJsonValid parses a response envelope with a
 * Header carrying RC and RM and an optional Body, recording how far parsing got.
 */
package com.lanvezo.ott.framework.utils;

import com.lanvezo.ott.framework.beans.JsonResult;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * <p>
 * <b>功能</b>: 对象转json字符串工具
 * <p>
 */
public class JsonUtils {

    private static final String TAG = "JsonUtils";

    private static final String SET_HEAD = "set";

    /**
     * Throws on an empty string because charAt(0) has no character; a field named userId becomes
     * UserId.
     */
    private static String firstUpperCase(String arg) {
        return new StringBuilder().append(Character.toUpperCase(arg.charAt(0))).append(arg.substring(1)).toString();
    }

    /**
     * <p>
     * <b>功能</b>: 依据属性名称自动填充对象
     * <p>
     * 以首字母大写的属性名作为json的键查找值
     * <p>
     *
     * @param jsonObject 数据json
     * @param desc       赋值对象
     */
    public static void attributeCopy(JSONObject jsonObject, Object desc) {
        Class descClass = desc.getClass();
        Field[] descFields = descClass.getDeclaredFields();
        if (descFields != null) {
            for (Field field : descFields) {
                String name = firstUpperCase(field.getName());
                // opt returns null for an absent key, so missing keys are skipped; reflection does
                // not convert, for example, an Integer into a String parameter, so such a mismatch
                // is only logged.
                Object value = jsonObject.opt(name);// 获取属性值
                if (value != null) {
                    try {
                        Method setMethod = descClass.getDeclaredMethod(SET_HEAD + name, field.getType());
                        setMethod.invoke(desc, value);
                    } catch (Exception e) {
                        utils.LOGD(TAG,
                                "auto set value fail.name=" + name +
                                        "  type=" + field.getType() +
                                        "  value=" + value +
                                        "  object=" + value.getClass());
                    }
                }
            }
        }
    }

    public static <T> T ObjFromJson(JSONObject json, Class<T> classOfT) {
        return ObjFromJson(json.toString(), classOfT);
    }

    /**
     * <p>
     * <b>功能</b>: 从JSON对象栈装生成对应的Bean对象
     * <p>
     *
     * @param json
     * @param classOfT 类型
     * @return 对象
     */
    public static <T> T ObjFromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        Object ret = gson.fromJson(json, classOfT);

        // wrap maps a primitive class such as int.class to Integer, so the cast works on the boxed
        // value Gson returns.
        return Primitives.wrap(classOfT).cast(ret);
    }

    public static Object ObjFromJson(JSONObject json, Type type) {
        return ObjFromJson(json.toString(), type);
    }

    /**
     * <p>
     * <b>功能</b>: 包含集合对象超类的数据转换
     * <p>
     *
     * @param json
     * @param type
     * @return
     */
    public static Object ObjFromJson(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public static String ObjToJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    public static String getJsonString(JSONObject obj, String key,
                                       String defValue) {
        // Any error, including a missing key, leaves defValue as the result.
        String ret = defValue;
        try {
            ret = obj.getString(key);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static JSONObject getJSONObjectSafty(JSONObject src, String objStr) {
        JSONObject ret = null;

        try {
            // Null when the key is absent or not an object; checkJsonValid relies on this to treat
            // Body as optional.
            ret = src.getJSONObject(objStr);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * <p>
     * <b>功能</b>:检查Json字串是否合法
     * <p>
     *
     * @param json
     * @return
     */
    public static JsonResult checkJsonValid(String json) {
        JsonResult result = new JsonResult();

        try {
            JSONObject jsonObj = new JSONObject(json);

            // Set right after parsing, so JSON that is valid but lacks the envelope keeps valid
            // true while completed stays false.
            result.setValid(true); // Json格式合法

            // A missing Response or Header throws here, which skips setCompleted and leaves RC at
            // -1 with the exception text as the message.
            JSONObject response = jsonObj.getJSONObject("Response");
            JSONObject header = response.getJSONObject("Header");
            JSONObject body = getJSONObjectSafty(response, "Body");

            result.setCompleted(true); // 数据正常

            if (header != null) {
                result.setRetCode(header.getInt("RC"));
                result.setRetMsg(header.getString("RM"));

                // Any non-negative RC counts as success: RC 0 sets retOK, while RC -2 leaves it
                // false, yet the body is stored either way.
                if (result.getRetCode() >= 0) { // 接口正常
                    result.setRetOK(true);
                }

                result.setObj(body);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            result.setRetCode(-1);
            result.setRetMsg(e.toString());
        }
        return result;
    }
}
