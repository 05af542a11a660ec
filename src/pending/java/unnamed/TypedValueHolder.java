/*
 * Immutable holder that pairs an integer type code with a Payload and a model id.
 */
package unnamed;

public final class TypedValueHolder {
  public final int typeCode;
  public final Payload payload;
  public final String modelId;

  public TypedValueHolder(int typeCode, Payload payload, String modelId) {
    this.typeCode = typeCode;
    this.payload = payload;
    this.modelId = modelId;
  }

  /**
   * Shorthand that leaves modelId empty.
   */
  public TypedValueHolder(int typeCode, Payload payload) {
    this(typeCode, payload, "");
  }
}
