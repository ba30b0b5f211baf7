/*
 * The model entry of a node realizer configuration; it is applied to a realizer whenever the
 * realizer gets that configuration.
 */
package app.table;

public interface ModelConfig {
    void apply(Realizer realizer);
}
