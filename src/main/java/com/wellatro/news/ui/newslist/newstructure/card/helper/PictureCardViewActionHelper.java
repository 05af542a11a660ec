/*
 * Card action helper that adds nothing to BaseCardViewActionHelper.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

public class PictureCardViewActionHelper extends BaseCardViewActionHelper {
}
