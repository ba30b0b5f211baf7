/*
 * The bend handler of the default edge configuration.
 */
package app.table;

public class DefaultBendHandler implements BendHandler {
}
