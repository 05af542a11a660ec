package unnamed;

import java.util.List;

/**
 * Named node whose forward and backward links are set as lists.
 */
public interface DependencyNode {

  String getName();

  /** Sets the nodes linked to this one. */
  void setLinks(List<DependencyNode> forward, List<DependencyNode> backward);
}
