package com.wellatro.chameleon.action;

import org.json.JSONObject;

/**
 * A view that handles its actions itself and takes the event params of the template directly.
 */
public interface IActionEventParamsView {
    void setEventParmas(JSONObject eventParams);
}
