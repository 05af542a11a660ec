package com.wellatro.news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.interestsplash.CoinInterestActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguFullProgramListActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryFragment;
import com.wellatro.news.ui.novel.BookInfoActivity;
import com.wellatro.news.ui.novel.BookShelfActivity;
import com.wellatro.news.ui.payfm.PayFmAlbumDetailActivity;
import com.wellatro.news.ui.stock.StockThirdPartyInfoActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The media pages, each opened from the home screen as its callers open it, show what the server's
 * replacement sends for them from its data file media.json.
 */
public class MediaScreensTest extends ServerAppTest {

    private static JSONObject media() throws Exception {
        File file = new File(System.getProperty("user.dir"), NewsApiServer.DIR + "/media.json");
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static void assertShows(Activity screen, String... texts) throws InterruptedException {
        for (String text : texts) {
            assertTrue(text + " not in " + shownTexts(screen), waitFor(() -> onScreen(screen, text)));
        }
    }

    @Test
    public void interestListShowsTheServersInterests() throws Exception {
        Activity home = startHome();
        CoinInterestActivity.launch(home);
        Activity interests = next();
        JSONArray sent = media().getJSONArray("interests");
        assertShows(interests, sent.getJSONObject(0).getString("interest"),
                sent.getJSONObject(sent.length() - 1).getString("interest"));
    }

    @Test
    public void stockPageShowsTheStock() throws Exception {
        Activity home = startHome();
        JSONObject stock = media().getJSONArray("stocks").getJSONObject(0);
        StockThirdPartyInfoActivity.launchActivity(home, stock.getString("stock_code"), stock.getString("market"),
                stock.getString("stock_type"));
        assertShows(next(), stock.getString("name") + "(" + stock.getString("market") + stock.getString("stock_code") + ")");
    }

    @Test
    public void novelPageShowsTheBook() throws Exception {
        Activity home = startHome();
        JSONObject novel = media().getJSONArray("novels").getJSONObject(0);
        // as the book shelf opens a book
        home.startActivity(new Intent(home, BookInfoActivity.class).putExtra("bookinfo_uuid_key", novel.getString("uuid")));
        assertShows(next(), novel.getString("bookname"), novel.getString("authorname"));
    }

    @Test
    public void bookShelfShowsABookAddedFromItsPage() throws Exception {
        Activity home = startHome();
        JSONObject novel = media().getJSONArray("novels").getJSONObject(1);
        home.startActivity(new Intent(home, BookInfoActivity.class).putExtra("bookinfo_uuid_key", novel.getString("uuid")));
        Activity page = next();
        TextView[] add = new TextView[1];
        assertTrue(shownTexts(page), waitFor(() -> (add[0] = shownText(page.getWindow().getDecorView(), "加入书架")) != null));
        tap(add[0]);
        assertShows(page, "已在书架");
        // as the followed list's shelf entry opens it
        home.startActivity(new Intent(home, BookShelfActivity.class));
        assertShows(next(), novel.getString("bookname"));
    }

    @Test
    public void comicBoardShowsItsBoardsAndComics() throws Exception {
        Activity home = startHome();
        ComicRouter.toBoard(home);
        JSONObject media = media();
        JSONObject board = media.getJSONArray("comic_boards").getJSONObject(0);
        JSONArray comics = media.getJSONArray("comics");
        String first = null;
        for (int i = 0; i < comics.length(); i++) {
            if (comics.getJSONObject(i).getString("docid").equals(board.getJSONArray("albums").getString(0))) {
                first = comics.getJSONObject(i).getString("title");
            }
        }
        assertShows(next(), board.getString("name"), first);
    }

    @Test
    public void comicPageShowsTheComic() throws Exception {
        Activity home = startHome();
        JSONObject comic = media().getJSONArray("comics").getJSONObject(0);
        ComicRouter.toDetail(home, comic.getString("docid"), comic.getString("title"), false, 0, false);
        assertShows(next(), comic.getString("summary"), "作者:" + comic.getString("source"));
    }

    @Test
    public void tvPlaybillShowsWhatEachChannelShows() throws Exception {
        Activity home = startHome();
        JSONObject tv = media().getJSONArray("tv_channels").getJSONObject(0);
        MiguFullProgramListActivity.launch(home, MiguFullProgramData.newBuilder().categoryId(tv.getString("category"))
                .programListTime(System.currentTimeMillis()).description("正在播出").build());
        assertShows(next(), tv.getString("name"));
    }

    @Test
    public void albumPageShowsTheAlbumAndItsTracks() throws Exception {
        Activity home = startHome();
        JSONObject album = media().getJSONArray("audio_albums").getJSONObject(1);
        // with the cp number that the album's play button passes on
        PayFmAlbumDetailActivity.launchActivity(home, "ifeng_fm", album.getString("docid"));
        Activity screen = next();
        assertShows(screen, album.getString("title"));
        JSONArray tracks = album.getJSONArray("tracks");
        TextView[] tab = new TextView[1];
        assertTrue(shownTexts(screen), waitFor(() -> (tab[0] = shownText(screen.getWindow().getDecorView(),
                "节目（" + tracks.length() + "）")) != null));
        tap((View) tab[0].getParent());
        // the pager scrolls to the tab's page as the window draws
        View window = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        String track = tracks.getString(0);
        assertTrue(track + " not in " + shownTexts(screen), waitFor(() -> {
            window.draw(canvas);
            return onScreen(screen, track);
        }));
    }

    @Test
    public void audioHistoryWithNothingPlayedStopsLoading() throws Exception {
        Activity home = startHome();
        // the history tab of "my audio" before anything was played
        XimaRouterActivity.launchToMyAudioPage(home, 2, MediaReportElement.newInstance().actionSrc(4));
        Fragment pager = ((FragmentActivity) next()).getSupportFragmentManager().getFragments().get(0);
        XimaHistoryFragment history = null;
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page instanceof XimaHistoryFragment) {
                history = (XimaHistoryFragment) page;
            }
        }
        View loading = history.refreshView.getLoadingView();
        assertTrue("the history page still loads", waitFor(() -> loading.getAlpha() == 0));
    }
}
