/*
 * Holds an optional author of type T, checks followability, updates it.
 */
package unnamed

interface AuthorHolder<T> {
    val authorBean: T?
    fun isFollowable(author: T): Boolean
    fun updateAuthor(author: T)
}
