/*
 * Contract that merges any number of ExtractorInput sources into a single input.
 */
package unnamed;

public interface Combiner {

    ExtractorInput combine(ExtractorInput... extractorInputs);
}
