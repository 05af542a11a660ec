/*
 * Renders protobuf nano messages as a JSON-like string by reflecting over their public instance
 * fields and has/get accessor pairs, and renames camelCase keys to snake_case in fastjson trees.
 * protoToString writes the outer braces and calls printField with a null name, which recurses into
 * nested messages, arrays, maps and scalars while appending to one shared StringBuffer. Each
 * written value is followed by a comma and space, so the code that closes an object or array trims
 * that last separator. Zero numbers and empty strings are left out, and strings longer than 200
 * characters are cut unless they start with http.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * converter for protobuf data to json string.
 */
public final class ProtoJsonPrinter {
    /**
     * Matches each single ASCII capital letter; upperToUnderscore replaces every match with an
     * underscore plus its lowercase form.
     */
    public static Pattern upperCasePattern = Pattern.compile("[A-Z]");
    public static Pattern underscorePattern = Pattern.compile("_(\\w)");

    /**
     * Writes a quoted key, a colon and a space, then the value through StringBuffer.append, which
     * uses String.valueOf, so numbers and booleans come out bare, e.g. "count": 3.
     */
    public static void appendJsonField(StringBuffer sb, String name, Object value) {
        sb.append('"');
        sb.append(name);
        sb.append('"');
        sb.append(": ");
        sb.append(value);
    }

    /**
     * Writes the bytes as one quoted string: backslash and double quote get a backslash prefix,
     * printable ASCII 0x20 to 0x7e is copied, and every other byte becomes a three-digit octal
     * escape, e.g. 0x0a becomes \012 and 0xff becomes \377. A null array prints as an empty quoted
     * string.
     */
    public static void appendEscapedBytes(byte[] bytes, StringBuffer sb) {
        if (bytes == null) {
            sb.append("\"\"");
            return;
        }
        sb.append('"');
        for (byte byteValue : bytes) {
            // Masking with 0xff turns negative bytes into 128 to 255, so the octal escape never
            // shows a sign.
            int c = byteValue & 0xff;
            if (c == '\\' || c == '"') {
                sb.append('\\');
                sb.append((char) c);
            } else if (0x20 <= c && c < 0x7f) {
                sb.append((char) c);
            } else {
                sb.append(String.format("\\%03o", c));
            }
        }
        sb.append('"');
    }


    /**
     * json中驼峰命名改为_连接及全小写命名
     *
     * @param jsonValue jsonObject或者jsonArray数据
     * @return 转换后的String对象
     */
    public static String snakeCaseJson(Object jsonValue) {
        // Renames every object key in place with upperToUnderscore at any depth, so the argument
        // itself is mutated, then returns its toString. Scalars come back as their string form,
        // unchanged.
        if (jsonValue instanceof JSONArray) {
            for (Object obj : (JSONArray) jsonValue) {
                snakeCaseJson(obj);
            }
        } else if (jsonValue instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) jsonValue;
            Set<String> keys = jsonObject.keySet();
            // Keys are copied to an array first because the loop removes and re-puts entries,
            // which would disturb iteration over the live key set.
            String[] underscoredKeys = keys.toArray(new String[keys.size()]);
            for (String key : underscoredKeys) {
                Object tmpValue = jsonObject.get(key);
                // Removing before putting matters when the key has no capitals: the new key equals
                // the old one, and the put restores the value.
                jsonObject.remove(key);
                jsonObject.put(upperToUnderscore(key), tmpValue);
                // Nested values are renamed too; the string the recursive call returns is
                // discarded, since only its in-place effect is needed.
                if (tmpValue != null) {
                    snakeCaseJson(tmpValue);
                }
            }
        }
        return jsonValue.toString();
    }

    /**
     * Lowercases the first character and puts an underscore before every later uppercase letter,
     * e.g. userName gives user_name and URLPath gives u_r_l_path.
     */
    public static String camelToSnakeCase(String name) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            Character character = name.charAt(i);
            if (i == 0) {
                builder.append(Character.toLowerCase(character));
            } else {
                // 大写字母换成小写并加下划线
                if (Character.isUpperCase(character)) {
                    builder.append('_');
                    builder.append(Character.toLowerCase(character));
                } else {
                    builder.append(character);
                }
            }
        }
        return builder.toString();
    }

    public static String escapeUnicode(String text) {
        int length = text.length();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c >= 0x20 && c <= 0x7e && c != '\"' && c != '\'' && c != '\\') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Unlike camelToSnakeCase, a leading capital also gets an underscore, e.g. UserName gives
     * _user_name. Capitals outside A-Z are left as they are.
     */
    public static String upperToUnderscore(String sb) {
        Matcher mc = upperCasePattern.matcher(sb);
        StringBuffer st = new StringBuffer();
        while (mc.find()) {
            mc.appendReplacement(st, "_" + mc.group(0).toLowerCase());
        }
        mc.appendTail(st);
        return st.toString();
    }

    /**
     * protobuf序列化成可读的字符串
     *
     * @param proto protobuf
     * @param <T>   范型
     * @return 序列化后的string
     */
    public static <T extends MessageNano> String protoToString(T proto) {
        // Null prints as an empty string, and reflection failures return an error message instead
        // of throwing.
        if (proto == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        try {
            sb.append("{ ");
            // A null name makes printField skip the key and braces for the outer message, since
            // they are written here.
            printField(null, proto, new StringBuffer(), sb);
            // sb starts as the two characters "{ ", so a longer length means at least one field
            // was written with its trailing separator, e.g. { "id": 5, becomes { "id": 5 and then
            // { "id": 5 } once the brace is added.
            if (sb.length() > 2) {
                // delete trailing ", "
                sb.delete(sb.length() - 2, sb.length());
            }
            sb.append(" }");
        } catch (IllegalAccessException e) {
            return "Error printing proto: " + e.getMessage();
        } catch (InvocationTargetException e) {
            return "Error printing proto: " + e.getMessage();
        }
        return sb.toString();
    }

    /**
     * Appends one named value to sb and returns whether anything was written, so the enclosing
     * message can decide whether to keep its own key and braces. Messages recurse into their
     * fields, non-byte arrays become bracketed lists, maps become name < ... > blocks, and scalars
     * become key: value pairs. A null field writes nothing and returns false.
     */
    public static boolean printField(String name, Object field, StringBuffer indentBuf,
                                     StringBuffer sb) throws IllegalAccessException, InvocationTargetException {
        boolean printed = false;
        if (field == null) {
            return printed;
        }

        if (field instanceof MessageNano) {
            // The indent length is saved so it can be restored once the children are printed.
            int saveIndent = indentBuf.length();
            // A null name marks the outer message, whose braces protoToString writes; an empty
            // name marks an element of a repeated field, which gets braces but no key.
            if (name != null) {
                if (!TextUtils.isEmpty(name)) {
                    sb.append(indentBuf);
                    sb.append('"');
                    sb.append(camelToSnakeCase(name));
                    sb.append('"');
                    sb.append(": ");
                }
                sb.append("{ ");
            }
            Class<?> clazz = field.getClass();
            //获取pb类里面的public的字段（属性）
            Field[] fields = clazz.getFields();
            for (Field childField : fields) {
                int modifiers = childField.getModifiers();
                String fieldName = childField.getName();
                // Skips cachedSize, static members and names with a leading or trailing
                // underscore, so only public instance fields with plain names are printed.
                if (("cachedSize".equals(fieldName))
                        || ((modifiers & Modifier.PUBLIC) != Modifier.PUBLIC)
                        || ((modifiers & Modifier.STATIC) == Modifier.STATIC)
                        || fieldName.startsWith("_")
                        || fieldName.endsWith("_")) {
                    continue;
                }
                Class<?> fieldType = childField.getType();
                //获取字段（属性）的值
                Object value = childField.get(field);
                if (fieldType.isArray()) {
                    // A byte array goes through the scalar branch as one escaped string rather
                    // than a list of numbers.
                    if (fieldType.getComponentType() == byte.class) {
                        // byte[] is printed as an escaped byte string
                        printed |= printField(fieldName, value, indentBuf, sb);
                    } else {
                        // repeated field
                        final int length = value == null ? 0 : Array.getLength(value);
                        // Null or empty repeated fields print nothing and leave printed unchanged,
                        // so they do not keep an otherwise empty parent.
                        if (length > 0) {
                            String key = ProtoJsonPrinter.camelToSnakeCase(fieldName);
                            sb.append('"');
                            sb.append(key);
                            sb.append('"');
                            sb.append(": ");
                            sb.append('[');
                            for (int i = 0; i < length; i++) {
                                Object item = Array.get(value, i);
                                if (item instanceof MessageNano) {
                                    // Message elements get an empty name, so each one is wrapped
                                    // in braces without a key and ends with its own closing brace
                                    // and separator.
                                    printed |= printField("", item, indentBuf, sb);
                                } else {
                                    if (item instanceof String) {
                                        // String elements are quoted and escaped, and the
                                        // 200-character cut applies to them.
                                        sb.append('"').append(escapeTruncated((String) item)).append('"');
                                    } else if (item instanceof byte[]) {
                                        appendEscapedBytes((byte[]) item, sb);
                                    } else {
                                        sb.append(item);
                                    }
                                    sb.append(", ");
                                }
                            }
                            char lastChar;
                            // Strips the separators left after the last element, e.g. [1, 2,
                            // becomes [1, 2; after a message element it stops at that element's
                            // closing brace.
                            while (true) {
                                lastChar = sb.charAt(sb.length() - 1);
                                if (lastChar == ' ' || lastChar == ',') {
                                    sb.deleteCharAt(sb.length() - 1);
                                } else {
                                    break;
                                }
                            }
                            // Arrays close with `], `, like the `, ` after other values.
                            sb.append("], ");
                            // Any non-empty list counts as written, even when all its message
                            // elements were empty.
                            printed = true;
                        }
                    }
                    // Arrays are fully handled above, so they skip the generic recursive call.
                    continue;
                }
                // OR-ing keeps printed true once any child has written something.
                printed |= printField(fieldName, value, indentBuf, sb);
            }
            // Also prints properties exposed as setX, hasX and getX methods, but only when hasX
            // returns true.
            Method[] methods = clazz.getMethods();
            for (Method method : methods) {
                String methodName = method.getName();
                if (methodName.startsWith("set")) {
                    String subfix = methodName.substring("set".length());
                    Method get;
                    try {
                        // A setter without a matching public no-argument hasX or getX is ignored.
                        get = clazz.getMethod("has" + subfix);
                    } catch (NoSuchMethodException e) {
                        continue;
                    }
                    boolean invoke = (boolean) get.invoke(field);
                    if (invoke) {
                        Method getValue;
                        try {
                            getValue = clazz.getMethod("get" + subfix);
                        } catch (NoSuchMethodException e) {
                            continue;
                        }
                        Object invoke1 = getValue.invoke(field);
                        // The name is the capitalized suffix, which camelToSnakeCase lowercases,
                        // e.g. setFooBar prints as foo_bar.
                        printField(subfix, invoke1, indentBuf, sb);
                    }
                }
            }
            // Only nested messages close their own braces; the outer one is closed by
            // protoToString.
            if (name != null) {
                indentBuf.setLength(saveIndent);
                if (printed) {
                    sb.append(indentBuf);
                    // Replaces the last child's trailing comma and space with the closing brace
                    // plus the separator this message owes its parent.
                    sb.delete(sb.length() - 2, sb.length());
                    sb.append(" }, ");
                } else {
                    // Nothing was written, so the key and the "{ " added above are removed: for
                    // name userInfo the key user_info is 9 characters and 9 + 4 + 2 = 15
                    // characters are deleted, while an empty name removes only the 2-character
                    // brace.
                    int key = ProtoJsonPrinter.camelToSnakeCase(name).length();
                    // key length, 4 -> quotes and ": ", 2 -> "{ "
                    sb.delete(sb.length() - (TextUtils.isEmpty(name) ? 2 : key + 4 + 2), sb.length());
                }
            }
            // a message reports to its parent whether it wrote any content
            return printed;
        } else if (field instanceof Map<?, ?>) {
            // Each entry is written as the name followed by a < ... > block holding its key and
            // value, with no comma between entries.
            Map<?, ?> map = (Map<?, ?>) field;
            String key = ProtoJsonPrinter.camelToSnakeCase(name);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                sb.append(indentBuf);
                sb.append(key);
                sb.append(" < ");
                int saveIndent = indentBuf.length();
                // The entry's parts are indented two spaces deeper, and the indent is reset before
                // the closing >.
                indentBuf.append("  ");
                printField("\"key\"", entry.getKey(), indentBuf, sb);
                printField("\"value\"", entry.getValue(), indentBuf, sb);
                indentBuf.setLength(saveIndent);
                sb.append(indentBuf);
                sb.append('>');
            }
        } else {
            String key = ProtoJsonPrinter.camelToSnakeCase(name);
            sb.append(indentBuf);
            if (field instanceof String) {
                String text = (String) field;
                if ("".equals(text)) {
                    //don't print empty string
                    return printed;
                }
                // Strings are escaped to printable ASCII and cut to 200 characters plus [...]
                // unless they begin with http.
                text = escapeTruncated(text);
                sb.append('"');
                sb.append(key);
                sb.append('"');
                sb.append(": ");
                sb.append('"');
                sb.append(text);
                sb.append('"');
                printed = true;
            } else if (field instanceof byte[]) {
                sb.append('"');
                sb.append(key);
                sb.append('"');
                sb.append(": ");
                ProtoJsonPrinter.appendEscapedBytes((byte[]) field, sb);
                printed = true;
            } else if (field instanceof Number) {
                // Zero-valued numbers are left out: 0, 0L and 0.0 print nothing, and -0.0 also
                // compares equal to zero, while NaN is printed.
                if (field instanceof Double || field instanceof Float) {
                    printed = ((Number) field).doubleValue() != 0;
                } else {
                    // Integral types compare through longValue, so byte, short and int zeros are
                    // left out the same way.
                    printed = ((Number) field).longValue() != 0;
                }
                if (printed) {
                    ProtoJsonPrinter.appendJsonField(sb, key, field);
                }
            } else {
                // Any other type, such as Boolean, is always printed, even when false, and is
                // written unquoted through appendJsonField.
                ProtoJsonPrinter.appendJsonField(sb, key, field);
                printed = true;
            }
            if (printed) {
                // Only written scalars get a separator; message and list closers write their own.
                sb.append(", ");
            }
        }
        return printed;
    }

    /**
     * Strings of at most 200 characters, or any string starting with http, are escaped whole;
     * longer ones keep their first 200 characters followed by [...], e.g. a 250-character text
     * becomes 205 characters before escaping.
     */
    public static String escapeTruncated(String text) {
        if (text.startsWith("http") || text.length() <= 200) {
            return escapeUnicode(text);
        } else {
            return escapeUnicode(text.substring(0, 200) + "[...]");
        }
    }

}
