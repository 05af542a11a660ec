/*
 * Gson-serialised payload for an interest-choice report. An outer record holds the date, task,
 * user id and create status, and a nested Log holds the bucket, the new-user flag, the page-load
 * duration and the answers from each selection step. getDefault fills the common fields from the
 * active account, the experiment bucket and the clock, and leaves the answer and subtype fields
 * null for callers to set. @Keep retains the classes and members under shrinking, which Gson's
 * reflective field access relies on, and @SerializedName supplies JSON keys where they differ from
 * the field names.
 */
package com.wellatro.news.ui.interestsplash.splashapi;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 兴趣选择的上报结构体。
 */
@Keep
public class SplashInterestLog {
    /**
     * Task value put in every default record; it is the same literal the upload task writes into
     * its envelope.
     */
    public static final String TASK_REALTIME_LOG = "realtimelog";
    /**
     * Value given to createStatus by getDefault.
     */
    public static final int CHANNEL_SUBSCRIBE_LEVEL = 0;
    private String date;
    private String task;
    private String userid;
    @SerializedName("create_status")
    private int createStatus;
    private Log log;

    /**
     * Builds a record stamped with the current time. The formatter is set to GMT, so its zone
     * field prints +0000 whatever the device's zone is.
     */
    public static SplashInterestLog getDefault() {
        SplashInterestLog splashInterestLog = new SplashInterestLog();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        splashInterestLog.date = df.format(new Date(System.currentTimeMillis()));

        splashInterestLog.task = TASK_REALTIME_LOG;
        // The account must be non-null, because its userid and guest state are read directly.
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        splashInterestLog.userid = String.valueOf(account.userid);
        splashInterestLog.createStatus = CHANNEL_SUBSCRIBE_LEVEL;
        Log log = new Log();
        log.srcType = 1;
        log.bucketId = ExperimentManager.getInstance().getBucketId();
        // The nested log copies the outer timestamp, so both carry the same moment.
        log.date = splashInterestLog.date;
        log.appid = "wellatro";
        log.platform = "android";
        //判断是否是新用户
        if (account.isGuestAccount() && InterestNavigator.getInstance().isNewUserOfInterest()) {
            log.isNewUser = Log.IS_NEW_USER;
        } else {
            log.isNewUser = Log.IS_NOT_NEW_USER;
        }

        splashInterestLog.log = log;
        return splashInterestLog;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getCreateStatus() {
        return createStatus;
    }

    public void setCreateStatus(int createStatus) {
        this.createStatus = createStatus;
    }

    public Log getLog() {
        return log;
    }

    public void setLog(Log log) {
        this.log = log;
    }

    /**
     * Inner log body. The new-user flag is the string TRUE or FALSE rather than a boolean, and the
     * action constants below are plain ints offered to callers.
     */
    @Keep
    public static class Log {
        public static final String IS_NEW_USER = "TRUE";
        public static final String IS_NOT_NEW_USER = "FALSE";
        /**
         * Subtype string for the interest step, one of the values that subType may hold.
         */
        public static final String SUBTYPE_INTEREST = "InterestChoose";
        // 兴趣行为日志
         public static final int SELECT_SUBMIT = 1; // 有选择并提交
         public static final int SELECT_NO_SUBMIT = 2; // 有选择，但未提交
         public static final int NO_SELECT_SUBMIT = 3; // 无选择并提交
        /**
         * Filled by getDefault from ExperimentManager.
         */
        @SerializedName("bucket_id")
        private int bucketId;
        @SerializedName("is_new_user")
        private String isNewUser;
        private long pageLoadDuration;
        // 其他项
        private String date;
        private String appid;
        private int srcType;
        private String actionSrc;
        private String subType;
        private String platform;
        /**
         * This key keeps the capitalised form InterestChooseType, unlike the snake_case keys
         * around it.
         */
        @SerializedName("InterestChooseType")
        private String interestChooseType;
        @SerializedName("interest_question")
        private String interestQuestion;
        /**
         * The per-step answers follow. card_answer, card_interest and card_fromid share their
         * names with the keys the card presenter uses.
         */
        @SerializedName("interest_answer")
        private String interestAnswer;
        @SerializedName("channel_answer")
        private String channelAnswer;
        @SerializedName("career_answer")
        private String careerAnswer;
        @SerializedName("card_answer")
        private String cardAnswer;
        @SerializedName("card_interest")
        private String cardInterest;
        @SerializedName("card_fromid")
        private String cardFromid;

        public String getActionSrc() {
            return actionSrc;
        }

        public void setActionSrc(String actionSrc) {
            this.actionSrc = actionSrc;
        }

        public int getSrcType() {
            return srcType;
        }

        public void setSrcType(int srcType) {
            this.srcType = srcType;
        }

        public int getBucketId() {
            return bucketId;
        }

        public void setBucketId(int bucketId) {
            this.bucketId = bucketId;
        }

        public String getIsNewUser() {
            return isNewUser;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setIsNewUser(String isNewUser) {
            this.isNewUser = isNewUser;
        }

        public long getPageLoadDuration() {
            return pageLoadDuration;
        }

        public void setPageLoadDuration(long pageLoadDuration) {
            this.pageLoadDuration = pageLoadDuration;
        }

        public String getInterestChooseType() {
            return interestChooseType;
        }

        public void setInterestChooseType(String interestChooseType) {
            this.interestChooseType = interestChooseType;
        }

        public String getInterestQuestion() {
            return interestQuestion;
        }

        public void setInterestQuestion(String interestQuestion) {
            this.interestQuestion = interestQuestion;
        }

        public String getInterestAnswer() {
            return interestAnswer;
        }

        public void setInterestAnswer(String interestAnswer) {
            this.interestAnswer = interestAnswer;
        }

        public String getChannelAnswer() {
            return channelAnswer;
        }

        public void setChannelAnswer(String channelAnswer) {
            this.channelAnswer = channelAnswer;
        }

        public String getCareerAnswer() {
            return careerAnswer;
        }

        public void setCareerAnswer(String careerAnswer) {
            this.careerAnswer = careerAnswer;
        }

        public String getCardAnswer() {
            return cardAnswer;
        }

        public void setCardAnswer(String cardAnswer) {
            this.cardAnswer = cardAnswer;
        }

        public String getCardInterest() {
            return cardInterest;
        }

        public void setCardInterest(String cardInterest) {
            this.cardInterest = cardInterest;
        }

        public String getCardFromid() {
            return cardFromid;
        }

        public void setCardFromid(String cardFromid) {
            this.cardFromid = cardFromid;
        }

    }
}
