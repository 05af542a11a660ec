/*
 * Holds one track-list request for an album: its id, paid flag, docid and sort order. Sort starts
 * as asc and can be changed with setSort.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class XimaRequest extends RefreshRequest {
  public String albumId;
  public boolean albumIsPaid;
  public String albumDocId;
  public String sort;

  /**
   * @param albumId    专辑id
   * @param albumIsPaid 是否付费分类
   * @param albumDocId 专辑docid
   */
  public XimaRequest(String albumId,boolean albumIsPaid, String albumDocId) {
    this.albumId = albumId;
    //排序方式，默认正序排列。取值: asc, desc
    this.sort = "asc";
    this.albumIsPaid = albumIsPaid;
    this.albumDocId = albumDocId;
  }

  public String getSort() {
    return sort;
  }

  /**
   * XimaRepository compares this with asc, ignoring case. Any other value, including null, is
   * treated as descending.
   */
  public void setSort(String sort) {
    this.sort = sort;
  }
}
