/*
 * Holds two comments and a document id together; of stores the three references as given, nulls
 * included.
 */
package unnamed;

import com.wellatro.news.data.Comment;

public class RefreshParams {
    public Comment first;
    public Comment second;
    public String docId;

    public static RefreshParams of(Comment first, Comment second, String docId) {
        RefreshParams params = new RefreshParams();
        params.first = first;
        params.second = second;
        params.docId = docId;
        return params;
    }
}
