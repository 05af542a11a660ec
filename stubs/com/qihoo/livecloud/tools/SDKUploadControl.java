// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the upload settings that Stats fills in: candidate upload domains, the size (in thousands of
// bytes) above which a file goes up in parallel blocks, and how many blocks go at once.
package com.qihoo.livecloud.tools;

public class SDKUploadControl {
    String[] candidateNames = new String[0];
    int fileSizeThreshhold;
    int queueNum;

    public String[] getCandidateNames() {
        return candidateNames;
    }

    public int getFileSizeThreshhold() {
        return fileSizeThreshhold;
    }

    public int getQueueNum() {
        return queueNum;
    }
}
