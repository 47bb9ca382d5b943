/*
 * Reads any JSON value into plain Java objects and writes such objects back, recursing into arrays
 * and objects both ways. read walks the token stream and sends numbers through parseNumber, which
 * picks the narrowest of int, long and double. write mirrors this for maps, iterables, arrays,
 * numbers, booleans and text, and hands any other object to a plain Gson tree.
 */
package com.zenvotia.sdhttp.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map<String, Object> 的类型适配器。
 * Gson 默认把 Object 中的数字都解析成 Double（1 变成 1.0），这里整数按 Integer 解析，
 * 超出 int 范围按 Long，带小数点或指数的才按 Double。对象解析为 LinkedHashMap，数组解析为 ArrayList。
 */
public class DataTypeAdapter extends TypeAdapter<Object> {

    // 写出 Map、集合、基本类型以外的对象时使用
    private static final Gson GSON = new Gson();

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // Each element is read by a recursive call, so nesting depth is bounded only
                    // by the stack.
                    list.add(read(in));
                }
                in.endArray();
                return list;

            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    // A repeated name overwrites the earlier value; the LinkedHashMap keeps it at
                    // the first occurrence's position.
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;

            case STRING:
                return in.nextString();

            case NUMBER:
                // Taken as raw text instead of nextDouble so that large integers keep every digit
                // before parseNumber picks a type.
                return parseNumber(in.nextString());

            case BOOLEAN:
                return in.nextBoolean();

            case NULL:
                in.nextNull();
                return null;

            default:
                // Reached for END_ARRAY, END_OBJECT, NAME and END_DOCUMENT, which read never
                // expects where a value should start.
                throw new IllegalStateException("Unexpected token: " + token);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Map) {
            out.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // String.valueOf means a null key is written as the name "null" and other
                // non-string keys use toString.
                out.name(String.valueOf(entry.getKey()));
                write(out, entry.getValue());
            }
            out.endObject();
        } else if (value instanceof Iterable) {
            out.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(out, item);
            }
            out.endArray();
        } else if (value.getClass().isArray()) {
            out.beginArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                write(out, Array.get(value, i));
            }
            out.endArray();
        } else if (value instanceof Number) {
            // JsonWriter rejects NaN and infinite values unless it is lenient.
            out.value((Number) value);
        } else if (value instanceof Boolean) {
            out.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            // A Character is written as a one-character string.
            out.value(value.toString());
        } else {
            // The plain Gson has no link to this adapter, so maps nested inside such objects use
            // Gson's defaults.
            GSON.toJson(GSON.toJsonTree(value), out);
        }
    }

    /**
     * 例如 "12" 得到 Integer 12，"3000000000" 得到 Long，"1.5"、"1e3" 得到 Double
     */
    private Object parseNumber(String number) {
        // Any '.', 'e' or 'E' marks a decimal, so "1.0" becomes the Double 1.0, not the Integer 1.
        boolean isDecimal = number.indexOf('.') >= 0 || number.indexOf('e') >= 0 || number.indexOf('E') >= 0;
        if (!isDecimal) {
            try {
                long value = Long.parseLong(number);
                // "2147483648" parses as a long above Integer.MAX_VALUE and stays Long; "-5" fits
                // and comes back as an Integer.
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return (int) value;
                }
                return value;
            } catch (NumberFormatException e) {
                // 超出 long 范围，按 Double 处理
            }
        }
        // Reached for decimals and for integers beyond long: "99999999999999999999" becomes the
        // Double 1.0E20 and loses exactness.
        return Double.parseDouble(number);
    }
}
