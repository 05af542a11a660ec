/*
 * Callback receiving three float readings named x, y and z.
 */
package unnamed;

public interface SensorListener {
    void onSensorChanged(float x, float y, float z);
}
