/*
 * Holds the parameters of a tacit update and signs them. The setters return this, so calls can be
 * chained, and build returns the same object. The user id is not stored: getUserId reads it from
 * the active account on every call.
 */
package com.wellatro.news.ui.lovereward.datasource;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.EncryptUtil;

public class TacitUpdateRequest {

    public String docId;
    public int type;

    public int getType() {
        return type;
    }

    // 默契值类型
    public TacitUpdateRequest setType(int type) {
        this.type = type;
        return this;
    }

    public String getDocId() {
        return docId;
    }

    // 文档id
    public TacitUpdateRequest setDocId(String docId) {
        this.docId = docId;
        return this;
    }

    public String getUserId() {
        return String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid);
    }

    /**
     * Concatenates userid, type, docId (empty when null) and a fixed suffix, then hashes the
     * result with MD5. For example, userid 42, type 3 and docId "abc" hash "423abc" followed by
     * the suffix.
     */
    public String getSign() {
        return EncryptUtil.getMD5_32(getUserId() + type +
                (docId != null ? docId : "") + "YOUR_SIGN_SALT");
    }

    public TacitUpdateRequest build() {
        return this;
    }
}
