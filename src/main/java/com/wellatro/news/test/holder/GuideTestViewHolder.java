/*
 * Empty TestViewHolder subclass that adds no fields or behavior.
 */
package com.wellatro.news.test.holder;

public class GuideTestViewHolder extends TestViewHolder {
}
