package com.wellatro.news.ui.newslist.newstructure.channel.popular.performance;

/**
 * Times one load of the popular channel: the query to the server, the processing of its answer
 * and the rendering of the list. Query type 0 is a pull down, any other a pull up.
 */
public class PerformanceMonitor {
    private final int queryType;
    private long queryStartAtMillis;
    private long queryEndAtMillis;
    private long processStartAtMillis;
    private long processEndAtMillis;
    private long renderStartAtMillis;
    private long renderEndAtMillis;

    public PerformanceMonitor(int queryType) {
        this.queryType = queryType;
    }

    public int getQueryType() {
        return queryType;
    }

    public void queryStart() {
        queryStartAtMillis = System.currentTimeMillis();
    }

    public void queryEnd() {
        queryEndAtMillis = System.currentTimeMillis();
    }

    public void processStart() {
        processStartAtMillis = System.currentTimeMillis();
    }

    public void processEnd() {
        processEndAtMillis = System.currentTimeMillis();
    }

    public void renderStart() {
        renderStartAtMillis = System.currentTimeMillis();
    }

    public void renderEnd() {
        renderEndAtMillis = System.currentTimeMillis();
    }

    public long getQueryStartAtMillis() {
        return queryStartAtMillis;
    }

    public long getQueryEndAtMillis() {
        return queryEndAtMillis;
    }

    public long getProcessStartAtMillis() {
        return processStartAtMillis;
    }

    public long getProcessEndAtMillis() {
        return processEndAtMillis;
    }

    public long getRenderStartAtMillis() {
        return renderStartAtMillis;
    }

    public long getRenderEndAtMillis() {
        return renderEndAtMillis;
    }
}
