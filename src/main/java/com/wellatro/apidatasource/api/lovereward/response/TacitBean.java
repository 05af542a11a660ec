/*
 * Gson model with no setters mapping tacit, sum_tacit and question_info. Unlike its neighbours it
 * has no BaseBean parent, no Serializable interface and no @Keep annotation.
 */
package com.wellatro.apidatasource.api.lovereward.response;

import com.google.gson.annotations.SerializedName;

public class TacitBean {

    @SerializedName("tacit")
    public int tacit;
    @SerializedName("sum_tacit")
    public int sumTacit;
    @SerializedName("question_info")
    public TacitQABean tacitQABean;

    public int getTacit() {
        return tacit;
    }

    public int getSumTacit() {
        return sumTacit;
    }

    public TacitQABean getTacitQABean() {
        return tacitQABean;
    }
}
