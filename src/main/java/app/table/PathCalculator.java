/*
 * The path calculator part of an edge configuration; every configuration needs one.
 */
package app.table;

public interface PathCalculator {
}
