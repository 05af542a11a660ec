/*
 * Carries a source's id, name, image URL, description and extra string, filled through a fluent
 * Builder whose setters each return the builder so that calls can chain before build. The builder
 * keeps the values under different field names (title, subtitle, thumbnailUrl, summary,
 * extraData), and the constructor maps each one back to its matching SourceInfo field.
 */
package unnamed;

public class SourceInfo implements SourceEntity {

    public String sourceId;
    public String sourceName;
    public String imageUrl;
    public String description;
    public String extra;

    /**
     * Copies the builder's values at construction, so later builder changes don't reach this
     * instance; the copied fields stay public and reassignable.
     */
    public SourceInfo(final SourceInfo.Builder builder) {
        sourceId = builder.title;
        sourceName = builder.subtitle;
        imageUrl = builder.thumbnailUrl;
        description = builder.summary;
        extra = builder.extraData;
    }

    public static class Builder {
        public String title;
        public String subtitle;
        public String thumbnailUrl;
        public String summary;
        public String extraData;

        public Builder setDescription(final String description) {
            summary = description;
            return this;
        }

        public SourceInfo build() {
            return new SourceInfo(this);
        }

        public SourceInfo.Builder setSourceName(final String sourceName) {
            subtitle = sourceName;
            return this;
        }

        public SourceInfo.Builder setSourceId(final String sourceId) {
            this.title = sourceId;
            return this;
        }

        public SourceInfo.Builder setExtra(final String extra) {
            extraData = extra;
            return this;
        }

        public SourceInfo.Builder setImageUrl(final String imageUrl) {
            thumbnailUrl = imageUrl;
            return this;
        }
    }
}
