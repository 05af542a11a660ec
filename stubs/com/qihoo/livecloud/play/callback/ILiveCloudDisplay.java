// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// a view that shows what a player renders.
package com.qihoo.livecloud.play.callback;

public interface ILiveCloudDisplay {
    void stopRender();
}
