/*
 * Attaching hands the target edge to the owner's g call, and detaching passes the same edge to f.
 */
package app.table;

import app.graph.GraphEdge;
import app.graph.RenderOwner;

public class Binding extends Task {
  GraphEdge target;
  RenderOwner owner;
  
  public Binding(RenderOwner owner, GraphEdge target) {
    this.target = target;
    this.owner = owner;
  }
  
  @Override
  public void attach() {
    owner.g(target);
  }
  
  @Override
  public void detach() {
    owner.f(target);
  }
}
