package unnamed

import android.net.Uri
import android.provider.MediaStore

/**
 * MediaQuery describes a query against the media store.
 */
interface MediaQuery {

    /**
     * Returns the media uri.
     *
     * @return Uri The Uri to query
     * @see Uri
     */
    val uri: Uri

    /**
     * Returns the mimeType list.
     *
     * @return String[] A list of the mimeType associated with this MediaQuery
     */
    val mimeTypes: Array<String>

    /**
     * Returns the sort order for this query.
     *
     * @return String The sort order SQL string
     */
    val sortOrder: String

    /**
     * Returns the file type code of this query.
     */
    val fileType: Int

    /**
     * Returns the WHERE clause of the SQL query.
     *
     * @return String The WHERE clause of the SQL query.
     */
    val selection: String

    /**
     * Returns the arguments of the WHERE clause, can be null.
     */
    val selectionArgs: Array<String>?

    object MediaQueryDefaults {

        /**
         * The sort order is a string containing a SQL ORDER BY clause, defining how the list of files
         * returned will be arranged. Sort by modification date in this case, with the most recents first.
         */
        @JvmStatic
        fun defaultSortOrder(query: MediaQuery): String {
            // Newest first. The query argument is not read, so every implementation that uses this
            // default gets the same order.
            return MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        }

        /**
         * No selection arguments by default.
         */
        @JvmStatic
        fun defaultSelectionArgs(query: MediaQuery): Array<String>? {
            // Null passes no bound arguments to the query. The query argument is not read.
            return null
        }
    }
}
