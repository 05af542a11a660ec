/*
 * Holds one int constant used as the identifier of a string resource.
 */
package com.wellatro.news.log;

public final class R$string {

	/**
	 * 应用程序的名称
	 */
	public static final int app_name = 2131886261;
}
