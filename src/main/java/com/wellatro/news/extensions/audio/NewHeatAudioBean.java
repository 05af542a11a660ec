/*
 * Plain album data holder: its cards plus background image, duration and type description, with no
 * logic.
 */
package com.wellatro.news.extensions.audio;

import com.wellatro.news.data.card.Card;

import java.util.List;

/**
 * Description: 专辑封装类
 */
public class NewHeatAudioBean {

    public List<Card> list;
    public String backgroundImage;
    public int duration;
    public String typeDesc;
}
