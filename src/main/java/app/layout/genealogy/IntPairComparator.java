/*
 * Orders nodes by two integers from two data providers: the primary value decides, and the
 * secondary provider is read only to break a tie.
 */
package app.layout.genealogy;

import app.graph.DataProvider;

import java.util.Comparator;

/**
 * An order to order nodes according to a pair of integers associated with
 * them.
 */
class IntPairComparator implements Comparator {
  private DataProvider primaryProvider;
  private DataProvider secondaryProvider;

  /**
   * Creates a new instance and sets the data providers which are then be used
   * to resolve the associated integer pair. Nodes are first compared
   * according to the first value, and ties are broken according to the
   * second value.
   */
  IntPairComparator(FamilyTreeLayoutEngine layoutEngine, DataProvider primaryProvider, DataProvider secondaryProvider) {
    this.engine = layoutEngine;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  /**
   * Compares the associated integer pairs according to the set data providers.
   */
  public int compare(Object n1, Object n2) {
    // Example: primaries 3 and 3 tie, so secondaries 1 and 5 decide and n1 sorts first; primaries
    // 7 and 2 decide at once and n2 sorts first.
    int primaryResult = Integer.compare(primaryProvider.getInt(n1), primaryProvider.getInt(n2));
    int secondaryResult = 0;

    if (primaryResult == 0) {
      secondaryResult = Integer.compare(secondaryProvider.getInt(n1), secondaryProvider.getInt(n2));
    }

    return primaryResult != 0 ? primaryResult : secondaryResult;
  }

  private final FamilyTreeLayoutEngine engine;
}
