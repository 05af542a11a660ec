package com.wellatro.news.ui.migu;

import com.wellatro.news.data.card.Card;

import java.io.Serializable;

/**
 * A live TV channel of the video plugin's channel list: its name, its logo and the category it
 * belongs to. Its programmes are MiguProgram, with times in the source time pattern.
 */
public class MiguChannel extends Card {

    public String miguChannelName;
    public String miguChannelImg;
    public MiguClassify miguClassify;

    public static class MiguProgram implements Serializable {
        public String programName;
        public String programStartTime;
        public String programEndTime;
    }
}
