/*
 * Maps a card's runtime subclass to the page type used to show it, with the news page as the
 * fallback for every other card.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

public class CardPageTypeResolver {

	/**
	 * The first matching instanceof wins, so a card matching several listed types gets the
	 * earliest one's page type. A null card matches none of them and yields News.
	 */
	public static Card.PageType resolvePageType(Card card) {
		if (card instanceof AudioCard) {
			return Card.PageType.Audio;
		} else if (card instanceof VideoLiveCard) {
			return Card.PageType.Video;
		} else if (card instanceof JokeCard) {
			return Card.PageType.Joke;
		} else if (card instanceof PictureGalleryCard) {
			return Card.PageType.PictureGallery;
		} else if (card instanceof PictureCard) {
			return Card.PageType.Beauty;
		} else {
			return Card.PageType.News;
		}
	}

}
