/*
 * Adds nothing to CustomSkinImpl and only gives it another class name.
 */
package unnamed;

public class LegacyConnectionConfig extends CustomSkinImpl {

}
