/*
 * The content entry of a node realizer configuration.
 */
package app.table;

public interface ContentConfig {
}
