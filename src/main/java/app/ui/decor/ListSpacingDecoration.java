/*
 * Adds a fixed 20-pixel gap after every item of a list, and, when includeEdge is set, before the
 * first item too; the layout manager decides which side gets the gap. A vertical
 * LinearLayoutManager uses top and bottom, a horizontal one uses left and right, and the
 * tvrecyclerview GridLayoutManager gets both axes. Any other layout manager gets no offsets.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.widget.GridLayoutManager;

public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final boolean includeEdge;

    public ListSpacingDecoration(boolean isIncludeEdge) {
        this.spacing = 20;
        this.includeEdge = isIncludeEdge;
    }

    @Override 
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0 && this.includeEdge) {
            // Orientation 1 is LinearLayoutManager.VERTICAL; any other value is treated as
            // horizontal.
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == 1) {
                    outRect.top = this.spacing;
                } else {
                    outRect.left = this.spacing;
                }
            } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
                outRect.top = this.spacing;
                outRect.left = this.spacing;
            }
        }
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == 1) {
                outRect.bottom = this.spacing;
            } else {
                outRect.right = this.spacing;
            }
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            outRect.bottom = this.spacing;
            outRect.right = this.spacing;
        }
    }
}
