/*
 * Holds one section's id, version, and its card, header, footer and banner lists. The lists are
 * wrapped read-only with Collections.unmodifiableList, which gives a view and not a copy. Callers
 * cannot change them through this object, but later changes to the passed lists still show
 * through, and a null list throws NullPointerException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class SectionContent {
    public final int sectionId;
    public final int sectionVersion;

    public final List<MediaRepresentation> cards;
    public final List<TripleKey> headers;
    public final List<TripleKey> footers;
    public final List<TripleKey> banners;

    /**
     * Constructs {@link SectionContent} out of given data.
     */
    public SectionContent(int sectionId,
                          int sectionVersion,
                          List<MediaRepresentation> cards,
                          List<TripleKey> headers,
                          List<TripleKey> footers,
                          List<TripleKey> banners) {
        this.sectionId = sectionId;
        this.sectionVersion = sectionVersion;
        this.cards = Collections.unmodifiableList(cards);
        this.headers = Collections.unmodifiableList(headers);
        this.footers = Collections.unmodifiableList(footers);
        this.banners = Collections.unmodifiableList(banners);
    }
}
