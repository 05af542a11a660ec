/*
 * Decides whether a ClientRequest matches, given an AttributeHolder context.
 */
package unnamed;

public interface RequestMatcher {

    boolean matches(ClientRequest request, AttributeHolder context);

}
