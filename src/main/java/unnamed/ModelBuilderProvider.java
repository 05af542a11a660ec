/*
 * Supplies a fresh RefreshPayload on each get call, with its token set to the string given at
 * construction, so separate calls return distinct objects sharing one token.
 */
package unnamed;

public class ModelBuilderProvider implements ModelProvider<ContextHolderAdapter.RefreshPayload> {

    public String value;

    public ModelBuilderProvider(String value) {
        this.value = value;
    }

    @Override
    public ContextHolderAdapter.RefreshPayload get() {
        ContextHolderAdapter.RefreshPayload model = new ContextHolderAdapter.RefreshPayload();
        model.token = value;
        return model;
    }
}
