package com.wellatro.news.data.blacklist;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.BaseBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The users the active account blocked. Users blocked since the last query are known only by utk
 * ("dirty") until the list is queried again.
 */
public class Blacklist extends BaseBean {
    public List<BlacklistUser> users = new ArrayList<>();
    private transient Set<String> dirtyUsers;

    public List<BlacklistUser> getUsers() {
        if (users == null) {
            users = new ArrayList<>();
        }
        return users;
    }

    public boolean isEmpty() {
        return getUsers().isEmpty() && !hasDirtyUsers();
    }

    public boolean hasDirtyUsers() {
        return dirtyUsers != null && !dirtyUsers.isEmpty();
    }

    public void addDirtyUser(String utk) {
        if (TextUtils.isEmpty(utk)) {
            return;
        }
        if (dirtyUsers == null) {
            dirtyUsers = new HashSet<>();
        }
        dirtyUsers.add(utk);
    }

    public void removeUser(String utk) {
        if (TextUtils.isEmpty(utk)) {
            return;
        }
        if (dirtyUsers != null) {
            dirtyUsers.remove(utk);
        }
        for (Iterator<BlacklistUser> it = getUsers().iterator(); it.hasNext(); ) {
            BlacklistUser user = it.next();
            if (user != null && TextUtils.equals(utk, user.getUtk())) {
                it.remove();
            }
        }
    }

    public boolean containUser(String utk) {
        if (TextUtils.isEmpty(utk)) {
            return false;
        }
        if (dirtyUsers != null && dirtyUsers.contains(utk)) {
            return true;
        }
        for (BlacklistUser user : getUsers()) {
            if (user != null && TextUtils.equals(utk, user.getUtk())) {
                return true;
            }
        }
        return false;
    }
}
