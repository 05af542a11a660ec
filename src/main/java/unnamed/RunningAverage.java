package unnamed;

/**
 * Accumulates the sum and count of float samples.
 */
public class RunningAverage {

  public float sum;
  public int count;

  /**
   * Add a sample.
   *
   * @param value The sample value.
   */
  public void addSample(float value) {
    sum += value;
    count++;
    // Halve both before the count can overflow.
    if (count == Integer.MAX_VALUE) {
      sum /= 2;
      count /= 2;
    }
  }

}
