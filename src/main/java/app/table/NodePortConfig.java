/*
 * Holds the seven values of one named node port configuration, which NodePortRegistry fills; any
 * value not supplied stays null.
 */
package app.table;

final class NodePortConfig {
    final String name;
    kU valueA;
    eF valueB;
    c5 valueC;
    y valueD;
    bJ valueE;
    iI valueF;
    e1 valueG;

    NodePortConfig(String name) {
        this.name = name;
    }
}
