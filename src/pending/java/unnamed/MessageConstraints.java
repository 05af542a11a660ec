/*
 * Immutable pair of limits on line length and header count, made through a Builder whose unset
 * values stay -1. DEFAULT is built with no setters called, so both of its limits are -1.
 */
package unnamed;

public class MessageConstraints implements Cloneable {

    public static final MessageConstraints DEFAULT = builder().build();
    public final int maxLineLength;
    public final int maxHeaderCount;

    public MessageConstraints(int maxLineLength, int maxHeaderCount) {

        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
    }
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public MessageConstraints clone() throws CloneNotSupportedException {
        return (MessageConstraints) super.clone();
    }


    public int getMaxHeaderCount() {
        return this.maxHeaderCount;
    }

    public int getMaxLineLength() {
        return this.maxLineLength;
    }

    @Override
    public String toString() {
        // Example: limits 8192 and 100 print as [maxLineLength=8192, maxHeaderCount=100].
        return "[maxLineLength=" + this.maxLineLength + ", maxHeaderCount=" + this.maxHeaderCount + "]";
    }

    public static class Builder {
        public int maxLineLength;
        public int maxHeaderCount;


        public Builder() {
            // Unset limits stay -1, and build passes them through unchanged.
            this.maxLineLength = -1;
            this.maxHeaderCount = -1;
        }


        public MessageConstraints build() {
            return new MessageConstraints(this.maxLineLength, this.maxHeaderCount);

        }

        /**
         * Setters return the builder so calls can chain before build. No range check is made, so
         * zero or negative values pass through as given.
         */
        public Builder setMaxHeaderCount(int maxHeaderCount) {
            this.maxHeaderCount = maxHeaderCount;
            return this;
        }

        public Builder setMaxLineLength(int maxLineLength) {
            this.maxLineLength = maxLineLength;
            return this;
        }
    }


}
