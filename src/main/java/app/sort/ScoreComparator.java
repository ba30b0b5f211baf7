/*
 * Compares graph edges by the integer rank held for each edge's resolved index. Both setters must
 * run before compare, which reads ranks and owner without checking either.
 */
package app.sort;

import java.util.Comparator;
import app.graph.Context;
import app.graph.GraphEdge;

/**
 * Orders edges by descending rank, looked up through the owner context.
 */
public class ScoreComparator implements Comparator
    {
    private int[] ranks;
    private Context owner;
    
    public void setOwner(Context owner)
        {
        this.owner = owner;
        }
    
    public void setRanks(int[] ranks)
        {
        this.ranks = ranks;
        }
    
    public int compare(Object lhsObject, Object rhsObject)
        {
        GraphEdge lhs = (GraphEdge)lhsObject;
        GraphEdge rhs = (GraphEdge)rhsObject;

        // Each edge resolves through owner to an index into ranks.
        int lhsRank = ranks[lhs.resolve(owner).getIndex()];
        int rhsRank = ranks[rhs.resolve(owner).getIndex()];

        // Ranks of 3 and 7 return 1 here, so the edge ranked 7 sorts first.
        if (lhsRank < rhsRank)
            {
            return 1;
            }
        else if (lhsRank > rhsRank)
            {
            return -1;
            }
        else
            {
            return 0;
            }
        }
    }
