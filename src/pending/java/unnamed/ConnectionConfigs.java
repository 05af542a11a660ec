package unnamed;

@Deprecated
public final class ConnectionConfigs {

    /**
     * Creates connection {@link MessageConstraints} for I/O operations based on the
     * given {@link HttpParams HTTP parameters}.
     *
     * @param params HTTP parameters.
     * @return connection MessageConstraints.
     */
    public static MessageConstraints createConnectionConfig(
            final HttpParams params) {
        // A key absent from params yields -1 for that limit, passed through unchanged to the
        // builder.
        return MessageConstraints.builder()
                .setMaxHeaderCount(params.getIntParameter("http.connection.max-header-count", -1))
                .setMaxLineLength(params.getIntParameter("http.connection.max-line-length", -1))
                .build();
    }

}
