/*
 * Shared base for the "user/friend" API calls. Each setter adds who the call is about (uid plus
 * username or nickname, or a utk) to the shared mApiRequest, stores the values and then calls
 * setOperation. That last step lets each subclass add its own "op" parameter. A subclass therefore
 * gets its op only after one of these setters runs.
 */
package com.wellatro.news.follow.data.api;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseUserFriendApi extends BaseAPITask {

    public String mUserName;
    public String mNickName;
    public String mUserId;
    public String mUtk;

    public BaseUserFriendApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("user/friend");
        mApiName = "get-friend";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OP {

    }

    public void setUserNameParams(String userName, String userId) {
        mApiRequest.addPara("uid", userId);
        mApiRequest.addPara("username", userName);
        this.mUserName = userName;
        this.mUserId = userId;
        // Calling setOperation from each setter means a caller only has to choose an identity
        // setter, and the op always goes with it.
        setOperation();
    }

    public void setNickNameParams(String nickName, String userId) {
        mApiRequest.addPara("uid", userId);
        mApiRequest.addPara("nickname", nickName);
        this.mNickName = nickName;
        this.mUserId = userId;
        setOperation();
    }

    public void setUtkParams(String utk) {
        mApiRequest.addPara("utk", utk);
        this.mUtk = utk;
        setOperation();
    }

    public abstract void setOperation();
}
