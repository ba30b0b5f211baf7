/*
 * The decorator part of an edge configuration.
 */
package app.table;

public interface EdgeDecorator {
}
