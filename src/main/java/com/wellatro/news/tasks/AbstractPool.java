/*
 * Declares a generic abstract type for pools that has no members.
 */
package com.wellatro.news.tasks;

public abstract class AbstractPool<T> {
}
