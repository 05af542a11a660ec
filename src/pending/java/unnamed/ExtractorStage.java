/*
 * Contract for a stage that receives an output, reads from an input reader, can be reset or
 * copied, and reports whether it is ready or has ended.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorStage {
    void setOutput(ExtractorOutput output);

    boolean readInput(ExtractorInputReader input) throws IOException;

    void reset();

    boolean isReady();

    boolean isEnded();

    ExtractorStage createCopy();
}
