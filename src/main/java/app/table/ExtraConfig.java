/*
 * The extra entry of a node realizer configuration.
 */
package app.table;

public interface ExtraConfig {
}
