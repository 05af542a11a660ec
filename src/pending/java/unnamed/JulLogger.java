/*
 * Adapts Logger2 to java.util.logging, passing each message at FINE level to the logger for the
 * given name.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JulLogger extends Logger2 {
    public Logger logger;

    public JulLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    @Override
    public void log(String message) {
        logger.log(Level.FINE, message);
    }
}
