/*
 * Read-only contract exposing three boolean review states: passed, failed and under review.
 */
package unnamed;

public interface ReviewStatus {
    boolean isPassReview();

    boolean isReviewFailed();

    boolean isUnderReview();
}
