/*
 * Maps a template action name to the two objects that carry it out. getActionProcessor returns a
 * new ITemplateAction, and getParser returns the IActionDataParser that reads that action's data
 * from the card's action-parameter JSON and, for some names, the Card itself. Both methods test
 * the same names in the same order, except that "push" appears only in getParser, so each
 * processor is normally paired with the parser of the same name. A name found in neither chain, or
 * null, ends in the normal-document pair. Neither method keeps state.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.AppTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.BottomTabTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.ChannelTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.ComicTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.DailyThemeTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.DefaultTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.DownloadTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.DuanneirongTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.GalleryTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.ImageGalleryTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.JokeTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.LiveVideoTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.MiguTvJumpChannelTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.MiguTvStationTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.MiguTvTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.NormalDocTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.NovelTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.ProfileTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.RankListTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.SystemTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.TalkTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.TaskCenterTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.TopicTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.UpgrageTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.UrlTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.VideoTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.XimaAudioTemplateParser;

import org.json.JSONObject;

public class TemplateActionProcessorFactory {


    /**
     * Every call returns a new instance, so a processor's context and other fields belong to that
     * call only. Most names are compared with equalsIgnoreCase, so "Video" and "VIDEO" both give
     * VideoAction. A null action matches no branch, since equalsIgnoreCase and equals both return
     * false for a null argument, and it gets NormalDocAction from the final else.
     */
    public ITemplateAction getActionProcessor(String action) {
        if ("doc".equalsIgnoreCase(action)) {
            return new NormalDocAction();
        } else if ("channel".equalsIgnoreCase(action)) {
            return new ChannelAction();
        } else if ("url".equalsIgnoreCase(action)) {
            return new UrlAction();
        } else if ("video".equalsIgnoreCase(action)) {
            return new VideoAction();
        } else if ("gallery".equalsIgnoreCase(action)) {
            return new GalleryAction();
        } else if ("duanneirong".equalsIgnoreCase(action)) {
            return new DuanneirongAction();
        } else if ("tv".equalsIgnoreCase(action)) {
            return new MiguTVAction();
        } else if ("tv_station".equalsIgnoreCase(action)) {
            return new MiguTvStationAction();
        } else if ("tv_jump_channel".equalsIgnoreCase(action)) {
            return new MiguTvJumpChannelAction();
        } else if ("comic".equalsIgnoreCase(action)) {
            return new ComicAction();
        } else if ("joke".equalsIgnoreCase(action)) {
            return new JokeAction();
        } else if ("profile".equalsIgnoreCase(action)) {
            return new ProfileAction();
        } else if ("bottom_tab".equalsIgnoreCase(action)) {
            return new BottomTabAction();
        } else if ("audio".equalsIgnoreCase(action)) {
            return new XimaAudioAction();
        } else if ("novel".equalsIgnoreCase(action)) {
            return new NovelAction();
        } else if ("download".equalsIgnoreCase(action)) {
            return new DownloadAction();
        } else if ("topic".equalsIgnoreCase(action)) {
            return new TopicAction();
        } else if ("live_video".equalsIgnoreCase(action)) {
            return new LiveVideoAction();
        } else if ("rank_list".equalsIgnoreCase(action)) {
            return new RankListAction();
        } else if ("wemedia_center".equalsIgnoreCase(action)) {
            return new WemediaCenterAction();
        } else if ("jifen_center".equalsIgnoreCase(action)) {
            return new JifenCenterAction();
        } else if ("task_center".equalsIgnoreCase(action)) {
            return new TaskCenterAction();
        } else if ("talk".equalsIgnoreCase(action)) {
            return new TalkAction();
        } else if ("close".equalsIgnoreCase(action)) {
            return new CloseAction();
        } else if ("upgrade".equalsIgnoreCase(action)) {
            return new UpgrageAction();
        } else if ("system".equalsIgnoreCase(action)) {
            return new SystemAction();
        } else if ("app".equalsIgnoreCase(action)) {
            return new AppAction();
        } else if ("image".equals(action)) {
            return new ImageGalleryAction();
        } else if ("action_default".equals(action)) {
            return new DefaultAction();
        } else if ("daily_theme".equals(action)) {
            return new DailyThemeAction();
        } else {
            return new NormalDocAction();
        }
    }

    /**
     * Returns the parser paired with the processor of the same name. Callers pass the card and its
     * action-parameter JSON, and each branch forwards only what its parser takes: the JSON alone,
     * or the JSON together with the Card. A null result means the action has no data to parse, and
     * callers must accept it, since four names below return null.
     */
    public IActionDataParser getParser(String action, Card templateAndSubItem, JSONObject templateActionParamJsonObject) {
        // Case rules match getActionProcessor. Names are case-insensitive down to "app" and
        // case-sensitive from "image" on, and null falls to the final else.
        if ("doc".equalsIgnoreCase(action)) {
            return new NormalDocTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("channel".equalsIgnoreCase(action)) {
            return new ChannelTemplateParser(templateActionParamJsonObject);
        } else if ("url".equalsIgnoreCase(action)) {
            return new UrlTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("video".equalsIgnoreCase(action)) {
            return new VideoTemplateParser(templateActionParamJsonObject);
        } else if ("gallery".equalsIgnoreCase(action)) {
            return new GalleryTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("duanneirong".equalsIgnoreCase(action)) {
            return new DuanneirongTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("tv".equalsIgnoreCase(action)) {
            return new MiguTvTemplateParser(templateActionParamJsonObject);
        } else if ("tv_station".equalsIgnoreCase(action)) {
            return new MiguTvStationTemplateParser(templateActionParamJsonObject);
        } else if ("tv_jump_channel".equalsIgnoreCase(action)) {
            return new MiguTvJumpChannelTemplateParser(templateActionParamJsonObject);
        } else if ("comic".equalsIgnoreCase(action)) {
            return new ComicTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("joke".equalsIgnoreCase(action)) {
            return new JokeTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("profile".equalsIgnoreCase(action)) {
            return new ProfileTemplateParser(templateActionParamJsonObject);
        } else if ("bottom_tab".equalsIgnoreCase(action)) {
            return new BottomTabTemplateParser(templateActionParamJsonObject);
        } else if ("audio".equalsIgnoreCase(action)) {
            return new XimaAudioTemplateParser(templateActionParamJsonObject);
        } else if ("novel".equalsIgnoreCase(action)) {
            return new NovelTemplateParser(templateActionParamJsonObject);
        } else if ("download".equalsIgnoreCase(action)) {
            return new DownloadTemplateParser(templateActionParamJsonObject);
        } else if ("topic".equalsIgnoreCase(action)) {
            return new TopicTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("live_video".equalsIgnoreCase(action)) {
            return new LiveVideoTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("rank_list".equalsIgnoreCase(action)) {
            return new RankListTemplateParser(templateActionParamJsonObject);
        } else if ("wemedia_center".equalsIgnoreCase(action)) {
            return null;
        } else if ("jifen_center".equalsIgnoreCase(action)) {
            return null;
        } else if ("task_center".equalsIgnoreCase(action)) {
            return new TaskCenterTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("talk".equalsIgnoreCase(action)) {
            return new TalkTemplateParser(templateActionParamJsonObject);
        } else if ("close".equalsIgnoreCase(action)) {
            return null;
        } else if ("upgrade".equalsIgnoreCase(action)) {
            return new UpgrageTemplateParser(templateActionParamJsonObject);
        } else if ("system".equalsIgnoreCase(action)) {
            return new SystemTemplateParser(templateActionParamJsonObject);
        } else if ("app".equalsIgnoreCase(action)) {
            return new AppTemplateParser(templateActionParamJsonObject);
        } else if ("image".equals(action)) {
            return new ImageGalleryTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("action_default".equals(action)) {
            return new DefaultTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        } else if ("push".equals(action)) {
            return null;
        } else if ("daily_theme".equals(action)) {
            return new DailyThemeTemplateParser(templateActionParamJsonObject);
        } else {
            return new NormalDocTemplateParser(templateActionParamJsonObject, templateAndSubItem);
        }
    }

}
