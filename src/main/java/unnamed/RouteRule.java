/*
 * Rewrites a string with substring rules. fromJson builds the rules from a JSON object's key/value
 * pairs with the query parts removed, and applyRules applies the first rule whose from occurs in
 * the source.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * URL跳转规则
 */
public class RouteRule {
    public final String from, to;

    public RouteRule(String from, String to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Returns null for empty input or when no rule matches; replace swaps every occurrence, e.g.
     * source "a/b?x=1" with rule "a/" to "c/" gives "c/b?x=1".
     */
    public static String applyRules(String source, List<RouteRule> rules) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        for (RouteRule rule : rules) {
            if (TextUtils.isEmpty(rule.from) || TextUtils.isEmpty(rule.to)) {
                continue;
            }
            if (source.contains(rule.from)) {
                return source.replace(rule.from, rule.to);
            }
        }
        return null;
    }

    public static ArrayList<RouteRule> fromJson(JSONObject json) {
        ArrayList<RouteRule> rules = new ArrayList<>(json.length());
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String from = iterator.next();
            String to = json.optString(from);
            if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
                continue;
            }
            // 去除参数部分
            if (from.contains("?")) {
                // A key that starts with '?' strips down to an empty from; the rule is still
                // added, but applyRules skips it.
                from = from.split("\\?")[0];
            }
            if (to.contains("?")) {
                to = to.split("\\?")[0];
            }
            rules.add(new RouteRule(from, to));
        }
        return rules;
    }

    @Override
    public String toString() {
        return "{" +
                "key='" + from + '\'' +
                ", route='" + to + '\'' +
                '}';
    }
}
