/*
 * Contract a screen implements so the manager can read its progress, clear its time and receive
 * entries.
 */
package com.wellatro.news.excitationv2.manager

interface INotifyRedEnvelopeStatus {

    val progress: Int

    fun clearTotalTime()

    fun notify(entry: RedEnvelopeEntry)

}
