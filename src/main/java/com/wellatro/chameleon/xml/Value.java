/*
 * Wraps one attribute value string and classifies it once, on construction, as whole-data
 * ("@all"), a related path, a script or direct data. The checks run in that order and at most one
 * flag is set; a null or empty string that matches no earlier form gets none.
 * getValueForValueParser then turns the value into a string, either through the compiler for its
 * kind or by returning the raw text for direct data.
 */
package com.wellatro.chameleon.xml;

import android.text.TextUtils;

import com.wellatro.chameleon.data.OriginalDataCompiler;
import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.xml.utils.RelatedPathParser;
import com.wellatro.chameleon.xml.utils.ScriptParser;

public class Value {

    // 原始数据，未经过处理
    public String valueStr;
    public boolean isScript;
    public boolean isRelatedPath;
    public boolean isDirectData;
    public boolean isOriginalData;
    /**
     * A distinct String instance made with new, so callers can tell this fallback apart from other
     * strings by reference.
     */
    public static final String USE_DEFAULT_VALUE_IF_HAVE = new String();

    /**
     * -1 until setIndex assigns a position.
     */
    public int index;

    public Value(String valueStr) {
        this.valueStr = valueStr;
        this.index = -1;
        parse();
    }

    public void parse() {
        isScript = false;
        isRelatedPath = false;
        isDirectData = false;
        isOriginalData = false;

        if ("@all".equals(valueStr)) {
            isOriginalData = true;
        } else if (RelatedPathParser.isRelatedPath(valueStr)) {
            isRelatedPath = true;
        } else if (ScriptParser.isScript(valueStr)) {
            isScript = true;
        } else if (!TextUtils.isEmpty(valueStr)) {
            isDirectData = true;
        }
    }

    public boolean isDirectData() {
        return isDirectData;
    }

    public boolean isScript() {
        return isScript;
    }

    public boolean isPath() {
        return isRelatedPath;
    }

    public boolean isOriginalData() {
        return isOriginalData;
    }

    public String getDirectData() {
        return valueStr;
    }

    public String getScript() {
        return ScriptParser.parseScript(valueStr);
    }

    public String[] getRelatedPath() {
        return RelatedPathParser.parseRelatedPaths(valueStr);
    }

    public void setIndex(int index) {
        this.index = index;

    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Value)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Two Values are equal when their raw strings match, whatever their kind.
        return TextUtils.equals(valueStr, ((Value) obj).valueStr);
    }

    @Override
    public int hashCode() {
        return valueStr.hashCode();
    }

    @Override
    public String toString() {
        if (isScript) {
            return "script: " + getScript();
        } else if (isPath()) {
            return "path: " + getRelatedPath();
        } else if (isDirectData) {
            return "direct data: " + getDirectData();
        }
        // Whole-data values and values with no flag print as an empty string.
        return "";
    }

    /**
     * 根据Value的类型，通过对应的compiler或直接数据得到字符串结果；
     * 无法得到结果时返回 USE_DEFAULT_VALUE_IF_HAVE
     *
     * @param originalDataCompiler
     * @param pathCompiler
     * @param scriptCompiler
     * @return
     */
    public String getValueForValueParser(OriginalDataCompiler originalDataCompiler, PathCompiler pathCompiler,
                                         ScriptCompiler scriptCompiler) {
        // If the compiler for the value's kind is null, the later branches cannot match because
        // the flags are exclusive, so data stays null and the fallback is returned; for example, a
        // path value with no pathCompiler yields USE_DEFAULT_VALUE_IF_HAVE.
        Object data = null;
        if (isOriginalData() && originalDataCompiler != null) {
            data = originalDataCompiler.getResult(this);
        } else if (isPath() && pathCompiler != null) {
            data = pathCompiler.getResult(this);
        } else if (isScript() && scriptCompiler != null){
			data = scriptCompiler.getResult(this);
		} else if (isDirectData()) {
            data = this.getDirectData();
        }

        if(data instanceof String){
            return (String) data;
        } else if(data != null){
            // Non-string results are converted with String.valueOf, so an Integer 12 becomes "12".
            return String.valueOf(data);
        }
        return USE_DEFAULT_VALUE_IF_HAVE;
    }

    public boolean isCalculateNeeded() {
        return isOriginalData || isRelatedPath || isScript;
    }


}
