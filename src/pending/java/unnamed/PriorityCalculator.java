/*
 * Deprecated contract that computes an int priority for an ArticleCategory.
 */
package unnamed;

@Deprecated
public interface PriorityCalculator {
  int calculate(ArticleCategory articleCategory);
}
