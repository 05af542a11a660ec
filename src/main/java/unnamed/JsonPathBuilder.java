/*
 * Renders a scope stack as a path string beginning with '$', appending an index for each array
 * scope and a name for each object scope.
 */
package unnamed;

public final class JsonPathBuilder {
  
  public static String buildPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
    StringBuilder builder = new StringBuilder();
    builder.append('$');
    // Example: stack {3, 1}, pathNames[0] "a" and pathIndices[1] 2 give "$.a[2]"; stackSize 0
    // gives "$", a null name leaves a bare '.', and other codes add nothing.
    for (int i = 0; i < stackSize; i++) {
      switch (stack[i]) {
        // array scopes
        case 1:
        case 2:
          builder.append('[').append(pathIndices[i]).append(']');
          break;
        // object scopes
        case 3:
        case 4:
        case 5:
          builder.append('.');
          if (pathNames[i] != null) {
            builder.append(pathNames[i]);
          }
          break;
        default:
          break;
      }
    }
    return builder.toString();
  }
}
