/*
 * Attaching hands the target edge to the owner's attach call, and detaching passes the same edge
 * to its detach call.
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
    owner.attach(target);
  }
  
  @Override
  public void detach() {
    owner.detach(target);
  }
}
