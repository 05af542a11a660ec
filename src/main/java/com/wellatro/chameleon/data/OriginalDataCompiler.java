package com.wellatro.chameleon.data;

import com.wellatro.chameleon.xml.Value;

import io.reactivex.Observable;

/**
 * @hide should not be replied by any external lib user
 */
public class OriginalDataCompiler {


    public Object originalData;

    /**
     * @hide should not be accessed by any external lib user
     */
    public Observable<Boolean> compile(Object originalData) {
        // Always succeeds. The data is kept as is, and getResult returns all of it whatever value
        // is passed.
        this.originalData = originalData;
        return Observable.just(true);
    }

    /**
     * @hide should not be accessed by any external lib user
     */
    public Object getResult(Value value) {
        return originalData;
    }


}
