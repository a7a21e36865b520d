/*
 * Spaces a RecyclerView grid evenly by giving each item left and right offsets that depend on its
 * column, so the gap between neighbouring columns always adds up to spacing.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    /**
     * Spacing is fixed at 20 and includeEdge at true, so this constructor always takes the edge
     * branch.
     */
    public GridSpacingDecoration(int spanCount) {
        this.spacing = 20;
        this.includeEdge = true;
        this.spanCount = spanCount;
    }

    @Override 
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 20, the three columns get left/right offsets of 20/6,
            // 14/13 and 7/20. Every inner gap is then 20, and both outer edges are 20.
            outRect.left = this.spacing - ((column * this.spacing) / this.spanCount);
            outRect.right = ((column + 1) * this.spacing) / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
            return;
        }
        outRect.left = (column * this.spacing) / this.spanCount;
        outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        if (position >= this.spanCount) {
            outRect.top = this.spacing;
        }
    }
}
