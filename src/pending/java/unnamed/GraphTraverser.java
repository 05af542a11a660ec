/*
 * Subclasses Guava's graph Traverser without adding members, so it inherits that behaviour
 * unchanged.
 */
package unnamed;

import com.google.common.graph.Traverser;

public class GraphTraverser extends Traverser {
}
