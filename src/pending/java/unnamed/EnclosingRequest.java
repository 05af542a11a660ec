package unnamed;

import cz.msebera.android.httpclient.HttpEntity;

public interface EnclosingRequest extends RequestLineSource {

    /**
     * Obtain the entity content for this request.
     */
    HttpEntity getEntity();

    /**
     * Check whether the request would use "Expect: 100-Continue" with
     * the enclosed entity.
     *
     * @return {@code true} if the request uses "Expect: 100-Continue",
     * {@code false} otherwise
     */
    boolean expectContinue();

}
