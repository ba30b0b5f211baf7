/*
 * The path calculator of the default edge configuration.
 */
package app.table;

public class DefaultPathCalculator implements PathCalculator {
}
