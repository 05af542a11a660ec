/*
 * Lets a receiver be handed an OriginVideoClickData record.
 */
package com.wellatro.report;

public interface IVideoClickData {
    void setClickData(OriginVideoClickData videoClickData);
}
