/*
 * Contract for HTTP authentication against a host. It tells whether a response asks for
 * authentication, parses the challenges into a map keyed by string, and turns them into an ordered
 * queue of credential options. It also receives the success or failure of a chosen scheme. Parsing
 * challenges and selecting options may both throw MalformedChallengeException.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.auth.MalformedChallengeException;

import java.util.Map;
import java.util.Queue;

public interface HttpAuthStrategy {

    boolean isAuthenticationRequested(
            HttpHost host, ClientRequest response, AttributeHolder context);

    Map<String, ElementsResult> getChallenges(
            HttpHost host, ClientRequest response, AttributeHolder context)
            throws MalformedChallengeException;

    Queue<AuthCredentials> selectOptions(
            Map<String, ElementsResult> challenges, HttpHost host,
            ClientRequest response, AttributeHolder context)
            throws MalformedChallengeException;

    void authSucceeded(HttpHost host, AuthScheme authScheme, AttributeHolder context);

    void authFailed(HttpHost host, AuthScheme authScheme, AttributeHolder context);

}
