/*
 * Holds a status code and a message that cannot be changed after creation. StatusBuilder collects
 * the two values, and build() passes the builder to the private constructor, which copies them at
 * that moment.
 */
package unnamed;

/**
 * Immutable status code and message, created through {@link StatusBuilder}.
 */
public class StatusInfo {
    private final int code;
    private final String message;

    /**
     * Values are copied, so setter calls on the builder after build() do not change this instance.
     */
    private StatusInfo(StatusBuilder builder) {
        code = StatusBuilder.readCode(builder);
        message = StatusBuilder.readMessage(builder);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static final class StatusBuilder {
        /**
         * If setCode or setMessage is never called, the built status has code 0 and a null
         * message.
         */
        private int code;
        private String message;

        public static int readCode(StatusBuilder builder) {
            return builder.code;
        }

        public static String readMessage(StatusBuilder builder) {
            return builder.message;
        }

        public StatusInfo build() {
            return new StatusInfo(this);
        }

        public StatusBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        public StatusBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

    }
}
