/*
 * Serializable value object holding one public classify-name string; the fixed serialVersionUID
 * keeps serialized forms compatible.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.data;

import java.io.Serializable;

public class MiguData implements Serializable {

    public static final String MIGU_DATA = "migu_data";

    private static final long serialVersionUID = -7970377344933575319L;

    public String classsifyName;
}
