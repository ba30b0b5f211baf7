/*
 * A DataProvider that gives nothing: both methods throw, and subclasses override what they give.
 */
package app.util;

import app.graph.DataProvider;

public class DataProviderAdapter implements DataProvider {
  public Object get(Object dataHolder) {
    throw new UnsupportedOperationException();
  }

  public int getInt(Object dataHolder) {
    throw new UnsupportedOperationException();
  }
}
