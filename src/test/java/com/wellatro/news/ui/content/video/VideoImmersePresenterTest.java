package com.wellatro.news.ui.content.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.testing.ServerAppTest;

import org.junit.Test;

/**
 * The immersive video screen opened with a card that is not a video card (a web page's card that
 * does not parse comes as a plain Card, EnhancedJsInterface) still opens and asks for that card's
 * related videos.
 */
public class VideoImmersePresenterTest extends ServerAppTest {

    @Test
    public void aPlainCardOpensTheScreen() throws Exception {
        Activity home = startHome();
        Card card = new Card();
        card.id = "0LxDoc1";
        home.startActivity(new Intent(home, VideoImmerseActivity.class).putExtra("card", card)
                .putExtra("pageType", Card.PageType.Video).putExtra("video_live", true));
        VideoImmerseActivity screen = (VideoImmerseActivity) next();

        assertEquals("0LxDoc1", ((VideoImmersePresenter) screen.mPresenter).createUseCaseRequest().relatedRequest.docId);
    }
}
