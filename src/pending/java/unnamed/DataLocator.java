/*
 * Wraps a placeholder string and classifies it once, at construction, into one of four kinds. The
 * kinds are the literal "@all", a path placeholder, a script placeholder, or a plain non-empty
 * value. A value that matches none of the first three and is empty stays unclassified. resolve
 * dispatches on the kind to the matching resolver and converts the result to a string, falling
 * back to EMPTY. Equality and hash code depend only on the raw value.
 */
package unnamed;

import android.text.TextUtils;

public class DataLocator {

    public static final String EMPTY = new String();

    public String value;

    public int position;

    public boolean script;

    public boolean path;

    public boolean direct;

    public boolean all;

    public DataLocator(String value) {
        this.value = value;
        // position stays -1 until setPosition is called.
        this.position = -1;

        classify();
    }

    public String getValue() {
        return value;
    }

    public int getPosition() {
        return position;
    }

    public String[] getPathParts() {
        return PlaceholderUtils.splitPlaceholderPath(value);
    }

    public String getScriptBody() {
        return Placeholders.passThrough(value);
    }

    /**
     * Only the branch for this locator's kind can run, and it is skipped if that resolver argument
     * is null. In that case the result stays null and EMPTY is returned. A non-string result goes
     * through String.valueOf, so an Integer 5 becomes "5".
     */
    public String resolve(DataResolver dataResolver, DataPathParser dataPathParser, ScriptExecutor scriptExecutor) {
        Object result = null;

        if (isAll() && dataResolver != null) {
            result = dataResolver.resolve(this);
        } else if (isPath() && dataPathParser != null) {
            result = dataPathParser.resolvePath(this);
        } else if (isScript() && scriptExecutor != null) {
            result = scriptExecutor.getValue(this);
        } else if (isDirect()) {
            result = this.getValue();
        }

        if (result instanceof String) {
            return (String) result;
        } else if (result != null) {
            return String.valueOf(result);
        }

        return DataLocator.EMPTY;
    }

    public boolean equals(Object o) {
        if (!(o instanceof DataLocator)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        return TextUtils.equals(value, ((DataLocator)o).value);
    }

    public boolean isResolvable() {
        // Direct values are left out because they are returned as-is and need no resolver.
        return all || path || script;
    }

    public boolean isDirect() {
        return direct;
    }

    public int hashCode() {
        return value.hashCode();
    }

    public boolean isAll() {
        return all;
    }

    public boolean isPath() {
        return path;
    }

    public boolean isScript() {
        return script;
    }

    /**
     * 分型
     */
    public void classify() {
        script = false;
        path = false;
        direct = false;
        all = false;

        // Order matters: "@all" is tested before placeholder syntax, and path syntax before script
        // syntax, so a value that passes both placeholder tests is treated as a path.
        if ("@all".equals(value)) {
            all = true;
        } else if (PlaceholderUtils.isPlaceholder(value)) {
            path = true;
        } else if (Placeholders.isPlaceholder(value)) {
            script = true;
        } else if (!TextUtils.isEmpty(value)) {
            direct = true;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // No branch tests all, so an "@all" locator, like an unclassified one, prints as an empty
        // string.
        if (script) {
            return "script: " + getScriptBody();
        } else if (isPath()) {
            return "path: " + getPathParts();
        } else if (direct) {
            return "direct data: " + getValue();
        }

        return "";
    }
}
