/*
 * Gson model of a question with its answer list and tacit value, keyed by q_id, question, answer,
 * tacit and single_choice. Several Java names differ from their keys, so @SerializedName carries
 * the mapping.
 */
package com.wellatro.apidatasource.api.lovereward.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 亲密任务
 */
@Keep
public class TacitQABean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("q_id")
    public int id;
    @SerializedName("question")
    public String question;
    @SerializedName("answer")
    public List<TacitAnswerBean> answerList;
    @SerializedName("tacit")
    public int tacit;
    /**
     * Private unlike the other fields, so it is reached only through isSingleChoice and
     * setSingleChoice; Gson still fills it by reflection.
     */
    @SerializedName("single_choice")
    private boolean singleChoice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<TacitAnswerBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<TacitAnswerBean> answerList) {
        this.answerList = answerList;
    }

    public int getTacit() {
        return tacit;
    }

    public void setTacit(int tacit) {
        this.tacit = tacit;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * Returns the fixed serialVersionUID of 1; changing that constant makes previously serialized
     * instances unreadable.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
