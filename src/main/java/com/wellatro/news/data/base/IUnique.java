package com.wellatro.news.data.base;

/** An item of a list that a merge of lists tells apart by its unique id. */
public interface IUnique {
    String getUniqueIdentify();
}
