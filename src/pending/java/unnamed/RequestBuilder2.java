/*
 * Collects a method, URI, headers, body, form parameters and config, and can seed all of them from
 * an existing request through copy or copyRequest. build turns the collected values into a
 * PlainRequest when there is no body, or into an EntityRequest that carries it.
 */
package unnamed;

import cz.msebera.android.httpclient.ProtocolVersion;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.message.HeaderGroup;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.List;

public class RequestBuilder2 {
    public String method;
    /**
     * Starts as Consts.DEFAULT_CHARSET and is used in build both for form encoding and for query
     * parameters.
     */
    public Charset charset;
    public ProtocolVersion protocolVersion;
    public URI uri;
    public HeaderGroup headers;
    public HttpEntity entity;
    public List<NamedValue> parameters;
    public RequestConfig config;

    public RequestBuilder2(String method) {
        this.charset = Consts.DEFAULT_CHARSET;
        this.method = method;
    }

    public RequestBuilder2() {
        this(null);
    }

    /**
     * Rejects a null request through Args.requireNotNull, then fills a new builder whose method
     * starts out null.
     */
    public static RequestBuilder2 copy(RequestLineSource request) {
        Args.requireNotNull(request, "HTTP request");
        return (new RequestBuilder2()).copyRequest(request);
    }

    public AbortableRequest build() {
        // A missing URI defaults to "/".
        URI uri = this.uri != null?this.uri:URI.create("/");
        HttpEntity entity = this.entity;
        List<NamedValue> parameters = this.parameters;
        if(parameters != null && !parameters.isEmpty()) {
            // For POST or PUT (matched ignoring case) without an explicit body, parameters become
            // a URL-encoded form body, using Charsets2.DEFAULT when charset is null. For other
            // requests they are appended to the URI query.
            if(entity == null && ("POST".equalsIgnoreCase(this.method) || "PUT".equalsIgnoreCase(this.method))) {
                Charset charset=this.charset;
                entity = new UrlEncodedFormEntity(this.parameters, charset == null ? Charsets2.DEFAULT : charset);
            } else {
                // If the query can't be built, the URI is kept without the parameters and no error
                // reaches the caller.
                try {
                    uri = (new UriBuilder(uri)).setCharset(this.charset).addParameters(this.parameters).build();
                } catch (URISyntaxException ignored) {
                }
            }
        }

        RequestBase request;
        if(entity == null) {
            request = new RequestBuilder2.PlainRequest(this.method);
        } else {
            RequestBuilder2.EntityRequest config = new RequestBuilder2.EntityRequest(this.method);
            config.setEntity(entity);
            request = config;
        }

        request.setProtocolVersion(this.protocolVersion);
        request.setURI(uri);
        // Headers are applied only when a header group exists; a null config is passed through
        // unchanged.
        if(this.headers != null) {
            request.setHeaders(this.headers.getAllHeaders());
        }

        request.setConfig(this.config);
        return request;
    }

    /**
     * A null request leaves the builder untouched. Otherwise method, version, headers, body,
     * parameters, URI and config are all overwritten from the request, so earlier setter values
     * are lost, while the charset is kept.
     */
    public final RequestBuilder2 copyRequest(RequestLineSource request) {
        if(request == null) {
            return this;
        } else {
            this.method = request.getRequestLine().getMethod();
            this.protocolVersion = request.getRequestLine().getProtocolVersion();
            if(this.headers == null) {
                this.headers = new HeaderGroup();
            }

            this.headers.clear();
            this.headers.setHeaders(request.getAllHeaders());
            this.parameters = null;
            this.entity = null;
            if(request instanceof EnclosingRequest) {
                HttpEntity requestEntity = ((EnclosingRequest)request).getEntity();
                ContentType contentType = ContentType.get(requestEntity);
                // A form-urlencoded body is unpacked into parameters and its entity is dropped, so
                // build encodes it again. If the form is empty or can't be parsed, both parameters
                // and entity stay null. Any other body is kept as the entity.
                if(contentType != null && contentType.getMimeType().equals(ContentType.APPLICATION_FORM_URLENCODED.getMimeType())) {
                    try {
                        List<NamedValue> formParameters = UrlEncodedUtils.parse(requestEntity);
                        if(!formParameters.isEmpty()) {
                            this.parameters = formParameters;
                        }
                    } catch (IOException ignored) {
                    }
                } else {
                    this.entity = requestEntity;
                }
            }

            // An AbortableRequest supplies its stored URI; for any other request the request-line
            // URI is parsed, and URI.create throws IllegalArgumentException if it is malformed.
            if(request instanceof AbortableRequest) {
                this.uri = ((AbortableRequest)request).getURI();
            } else {
                this.uri = URI.create(request.getRequestLine().getUri());
            }

            if(request instanceof ConfigurableRequest) {
                this.config = ((ConfigurableRequest)request).getConfig();
            } else {
                this.config = null;
            }

            return this;
        }
    }

    public RequestBuilder2 setUri(URI uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public String toString() {
        return "RequestBuilder [method=" + this.method + ", charset=" + this.charset + ", version=" + this.protocolVersion + ", uri=" + this.uri + ", headerGroup=" + this.headers + ", entity=" + this.entity + ", parameters=" + this.parameters + ", config=" + this.config + "]";
    }

    /**
     * Request without a body; getMethod reports the method name given at build time.
     */
    public static class PlainRequest extends RequestBase {
        public final String method;

        public PlainRequest(String method) {
            this.method = method;
        }

        @Override
        public String getMethod() {
            return this.method;
        }
    }

    /**
     * Counterpart of PlainRequest that carries a body; build uses it whenever an entity is
     * present.
     */
    public static class EntityRequest extends EntityRequestBase {
        public final String method;

        public EntityRequest(String method) {
            this.method = method;
        }

        @Override
        public String getMethod() {
            return this.method;
        }
    }
}
