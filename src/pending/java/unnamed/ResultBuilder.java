/*
 * Fluent builder for the proto Result interface. It starts as a failure with code -1, no message
 * and no values. Setters change fields and return the builder for chaining. build copies the
 * current state into an immutable ResultImpl and substitutes a freshly built ValueSet when none
 * was set.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
    public ValueSet values = null;
    public boolean success;
    public int code;
    public String message;

    public ResultBuilder() {
        success = false;
        code = -1;
        message = null;
    }

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public Result build() {
        ValueSet values = this.values;
        // Because of this, values() on a built result is never null. The substitute is made on
        // every build and is not stored back into the builder.
        if (values == null) {
            values = ValueSetFactory.create().build();
        }
        // The builder stays usable after build, so later setter calls do not affect results
        // already built.
        return new ResultImpl(success, code, message, values);
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }


    /**
     * The fields are final and only returned as they are, so a ResultImpl never changes after
     * construction.
     */
    public static final class ResultImpl implements Result {
        public final boolean success;
        public final int code;
        public final ValueSet values;
        public final String message;

        @Override
        public int code() {
            return this.code;
        }

        @Override
        public boolean isSuccess() {
            return this.success;
        }

        @Override
        public String message() {
            return this.message;
        }

        @Override
        public ValueSet values() {
            return this.values;
        }

        public ResultImpl(boolean success, int code, String msg, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = msg;
            this.values = values;
        }
    }
}
