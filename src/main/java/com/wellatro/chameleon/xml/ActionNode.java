/*
 * Holds an element's action script, which stays null until a non-empty action attribute is parsed.
 */
package com.wellatro.chameleon.xml;

public class ActionNode {
    public String script;

    public static final ActionNode Dummy = new ActionNode();

    public void setScript(String script){
        this.script = script;
    }

    public String getScript(){
        return script;
    }


}
