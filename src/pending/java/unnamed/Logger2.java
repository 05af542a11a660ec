/*
 * Chooses a logger by VM name: IsoParserLogger on Dalvik, compared case-insensitively, JulLogger
 * otherwise, both named by the class's simple name.
 */
package unnamed;

public abstract class Logger2
{
    public abstract void log(final String message);
    
    public static Logger2 getLogger(final Class<?> clazz) {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new IsoParserLogger(clazz.getSimpleName());
        }
        return new JulLogger(clazz.getSimpleName());
    }
}
