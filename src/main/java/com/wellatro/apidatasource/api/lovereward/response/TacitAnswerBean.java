package com.wellatro.apidatasource.api.lovereward.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer option of a tacit question.
 */
@Keep
public class TacitAnswerBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("a_id")
    public int id;
    @SerializedName("option")
    public String option;

    public int getId() {
        return id;
    }

    public String getOption() {
        return option;
    }
}
