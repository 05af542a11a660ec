/*
 * Narrows the response error transformer to refresh-response types without adding any behavior.
 */
package unnamed;

import com.wellatro.thor.domain.bean.RefreshResponse;

public class ResponseTask<Response extends RefreshResponse> extends ResponseErrorTransformer<Response> {

}
