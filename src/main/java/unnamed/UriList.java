/*
 * A list of URIs that keeps insertion order in an ArrayList and mirrors its members in a HashSet.
 * Lookups like contains and containsUri use the set instead of scanning the list. Every change
 * writes to both collections, and remove and set re-sync the set whenever the two sizes differ.
 */
package unnamed;

import java.net.URI;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用 list 和 set 保存数据
 * 用 list 操作移动，用 set 操作数据查询
 */
public class UriList extends AbstractList<Object> {

    public final Set<URI> uriSet = new HashSet<URI>();

    public final List<URI> uriList = new ArrayList<URI>();

    public void addUri(URI uri) {
        uriSet.add(uri);
        uriList.add(uri);
    }

    @Override
    public void add(int location, Object object) {
        // Objects that are not URIs throw ClassCastException here, before either collection
        // changes.
        uriList.add(location, (URI) object);
        uriSet.add((URI) object);
    }

    public boolean containsUri(URI uri) {
        return uriSet.contains(uri);
    }

    @Override
    public URI get(int location) {
        return uriList.get(location);
    }

    @Override
    public boolean contains(Object object) {
        return uriSet.contains(object);
    }

    @Override
    public URI remove(int location) {
        URI result = uriList.remove(location);
        uriSet.remove(result);
        // Duplicates make this check fire. For example, with list [a, a] and set {a}, remove(0)
        // leaves list [a] and set {}. The sizes 1 and 0 differ, so a is added back.
        if (uriList.size() != uriSet.size()) {
            // the lengths do not match, so the set must have
            // fallen out of date.
            uriSet.addAll(uriList);
        }
        return result;
    }

    @Override
    public Object set(int location, Object object) {
        URI result = uriList.set(location, (URI) object);
        uriSet.remove(result);
        uriSet.add((URI) object);
        // Replacing one copy of a duplicated URI drops it from the set even though another copy
        // remains; re-adding the list restores it.
        if (uriList.size() != uriSet.size()) {
            uriSet.addAll(uriList);
        }
        return result;
    }

    @Override
    public int size() {
        return uriList.size();
    }
}
