/*
 * Swaps in Migu-specific text for the empty-result case: the generic handling from the parent runs
 * first, then both tips are overwritten with one string resource.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.exception.NullDataException;

public class MiguFullProgramRefreshExceptionTipsTransformer extends GenericRefreshExceptionTipsTransformer {

  @Override
  public void changeNullDataErrorMessage(NullDataException exception) {
    // The parent runs first so that the two assignments after it win; calling it last would let
    // the generic tips replace these.
    super.changeNullDataErrorMessage(exception);
    exception.setRefreshTip(ResourceUtil.getString(2131887126));
    exception.setContentTip(ResourceUtil.getString(2131887126));
  }
}
