/*
 * Maps an integer review status to three checks: 5 means passed, 4 or 6 means failed, and 2 or 3
 * means under review.
 */
package unnamed;

/**
 * A class responsible for handling Review Status.
 */
public class ReviewStatus2 implements ReviewStatus {
    /**
     * Any other value, such as 0 or 1, makes all three checks return false.
     */
    public final int reviewStatus;

    public ReviewStatus2(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    @Override
    public boolean isPassReview() {
        return this.reviewStatus == 5;
    }

    @Override
    public boolean isReviewFailed() {
        return this.reviewStatus == 4 || this.reviewStatus == 6;
    }

    @Override
    public boolean isUnderReview() {
        return this.reviewStatus == 2 || this.reviewStatus == 3;
    }

    public static int getPassCode() {
        return 5;
    }

}
