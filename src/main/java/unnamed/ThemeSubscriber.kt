/*
 * Adds nothing to DefaultSubscriber; loadChannelList subscribes with it.
 */
package unnamed

import org.json.JSONObject

internal class ThemeSubscriber : DefaultSubscriber<JSONObject>() {

}
