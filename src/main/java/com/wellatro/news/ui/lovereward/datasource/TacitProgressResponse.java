package com.wellatro.news.ui.lovereward.datasource;

import com.wellatro.apidatasource.api.lovereward.response.TacitNode;

import java.util.List;

/**
 * The tacit progress of the love reward activity: its nodes, its page and its time span, the
 * current tacit value and the activity state. success is true once the server sent a result.
 */
public class TacitProgressResponse {
    public boolean success;
    public List<TacitNode> tacitNodeList;
    public String activityUrl;
    public String startTime;
    public String endTime;
    public int tacit;
    public int activeStatus;
}
