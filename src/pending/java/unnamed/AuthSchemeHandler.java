/*
 * Deprecated contract for challenge-based authentication: parseChallenges builds a string-keyed
 * map of challenges for a request, isChallengeAcceptable checks the request, and authenticate
 * picks a scheme from such a map.
 */
package unnamed;

import cz.msebera.android.httpclient.auth.AuthenticationException;
import cz.msebera.android.httpclient.auth.MalformedChallengeException;

import java.util.Map;

@Deprecated
public interface AuthSchemeHandler {
    AuthScheme authenticate(Map<String, ElementsResult> map, ClientRequest clientRequest, AttributeHolder attributeHolder) throws AuthenticationException;

    boolean isChallengeAcceptable(ClientRequest clientRequest, AttributeHolder attributeHolder);

    Map<String, ElementsResult> parseChallenges(ClientRequest clientRequest, AttributeHolder attributeHolder) throws MalformedChallengeException;
}
