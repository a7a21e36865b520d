/*
 * One-shot pre-draw hook for a FileChooserDialog that waits for the header view to be measured. It
 * then positions the content view and posts follow-up work as a ChooserTask with argument 1.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

// Once the header has a height, places the content below it.
public final class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener
{
    public final FileChooserDialog owner;
    public final ViewTreeObserver observer;
    public final ViewGroup.MarginLayoutParams params;
    
    @Override
    public final boolean onPreDraw() {
        final FileChooserDialog owner = this.owner;
        // Returning false cancels this frame and keeps the listener registered, so the check
        // repeats on the next pass until the header height is positive.
        if (owner.headerView.getHeight() <= 0) {
            return false;
        }
        // Removed before the layout change, so the pass that change triggers does not run this
        // logic again.
        this.observer.removeOnPreDrawListener(this);
        // Only a FrameLayout parent stacks header and content and so needs the header height as
        // top margin; other parents keep whatever margin params already has.
        if (owner.headerView.getParent() instanceof FrameLayout) {
            this.params.topMargin = owner.headerView.getHeight();
        }
        owner.contentView.setLayoutParams(this.params);
        owner.contentView.post(new ChooserTask(this, 1));
        return true;
    }
    
    public PreDrawLayoutListener(final FileChooserDialog owner, final ViewTreeObserver observer, final ViewGroup.MarginLayoutParams params) {
        this.owner = owner;
        this.observer = observer;
        this.params = params;
    }
}
