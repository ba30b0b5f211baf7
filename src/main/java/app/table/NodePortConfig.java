/*
 * Holds the seven values of one named node port configuration, which NodePortRegistry fills; any
 * value not supplied stays null.
 */
package app.table;

final class NodePortConfig {
    final String name;
    NodePortValueA valueA;
    NodePortValueB valueB;
    NodePortValueC valueC;
    NodePortValueD valueD;
    NodePortValueE valueE;
    NodePortValueF valueF;
    NodePortValueG valueG;

    NodePortConfig(String name) {
        this.name = name;
    }
}
