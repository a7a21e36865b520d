/*
 * Combines unrelated jobs in one object, picked by the final mode field and by what the untyped
 * target holds. It can be a password callback for a LiveActivity that unlocks and selects a
 * channel group. It can be a byte grid of code rows by range columns that prints as rows of 0 and
 * 1. It can also be an adaptive binary range decoder that reads bytes from a BufferedInputStream.
 * The public range and code fields mean something different in each role, and every method assumes
 * target was set up for its role.
 */
package app.codec;


import android.view.View;
import android.widget.Toast;

import com.github.tvbox.osc.base.AppContext;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.ui.activity.LiveActivity;
import com.github.tvbox.osc.ui.dialog.PasswordCallback;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * One class serving several roles chosen by mode: 0 a byte grid, 1 a table-driven state machine, 3
 * a LiveActivity password check, any other value the same check on the live screen (LiveActivity).
 */
public final class PasswordPrompt implements PasswordCallback
{
    /**
     * Fixed at construction: 0 from the grid constructor, 2 from the no-argument one, and the
     * caller's value from the activity constructor.
     */
    public final int mode;
    /**
     * Holds the LiveActivity for password checks, a byte[code][range] grid in mode 0, or a
     * BufferedInputStream for decodeBit; each method casts it without checking.
     */
    public Object target;
    /**
     * The channel index passed to selectGroup, the grid row count, or the decoder's current code
     * value, depending on role.
     */
    public int code;
    /**
     * The group index for the password check, the grid column count, or the decoder's current
     * interval width, read as an unsigned 32-bit value.
     */
    public int range;
    
    /**
     * target is typed as BaseActivity, but both checkPassword branches cast it to LiveActivity, so
     * any other activity fails there.
     */
    public PasswordPrompt(final BaseActivity target, final int range, final int code, final int mode) {
        this.mode = mode;
        this.target = target;
        this.range = range;
        this.code = code;
    }
    
    /**
     * Leaves target null and range and code zero, so the caller has to fill the public fields
     * before use.
     */
    public PasswordPrompt() {
        this.mode = 2;
    }
    
    /**
     * Allocates code rows of range bytes, all zero, so toString first prints " 0" for every cell;
     * e.g. PasswordPrompt(3, 2) gives two rows of three cells.
     */
    public PasswordPrompt(final int range, final int code) {
        this.mode = 0;
        this.target = new byte[code][range];
        this.range = range;
        this.code = code;
    }
    
    @Override
    public void checkPassword(final String s) {
        // Mode 3 and every other mode target LiveActivity, so calling this in grid or table mode
        // fails the cast.
        switch (this.mode) {
            default: {
                final LiveActivity livePlayActivity = (LiveActivity)this.target;
                final int range = this.range;
                // Compares against the password of the group at index range; s must not be null
                // because equals is called on it, and a match records range in unlockedGroups
                // before selecting that group with code.
                if (s.equals(((LiveChannelGroup)livePlayActivity.channelGroups.get(range)).getGroupPassword())) {
                    livePlayActivity.unlockedGroups.add(range);
                    livePlayActivity.selectGroup(range, this.code);
                }
                else {
                    // On a mismatch the group stays locked and only a short toast is shown.
                    Toast.makeText(AppContext.context, "\u5bc6\u7801\u9519\u8bef", Toast.LENGTH_SHORT).show();
                }
                // The auto-hide timer is restarted whether or not the password matched.
                if (livePlayActivity.channelListPanel.getVisibility() == View.VISIBLE) {
                    livePlayActivity.handler.postDelayed(livePlayActivity.hideListTask, 5000L);
                    break;
                }
                break;
            }
            case 3: {
                final LiveActivity liveActivity = (LiveActivity)this.target;
                final int range2 = this.range;
                if (s.equals(((LiveChannelGroup)liveActivity.channelGroups.get(range2)).getGroupPassword())) {
                    liveActivity.unlockedGroups.add(range2);
                    liveActivity.selectGroup(range2, this.code);
                    break;
                }
                // Unlike the default branch, this one does not restart the list's hide timer after
                // the check.
                Toast.makeText(AppContext.context, "\u5bc6\u7801\u9519\u8bef", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
    
    @Override
    public void onCancel() {
        switch (this.mode) {
            default: {
                final LiveActivity livePlayActivity = (LiveActivity)this.target;
                if (livePlayActivity.channelListPanel.getVisibility() == View.VISIBLE) {
                    // Refills the channel adapter from the group still selected in the group
                    // adapter; while the panel is hidden nothing is reset.
                    final int p = livePlayActivity.groupAdapter.selectedPosition;
                    livePlayActivity.channelAdapter.setItems(livePlayActivity.getGroupChannels(p));
                    break;
                }
                break;
            }
            case 3: {
                final LiveActivity liveActivity = (LiveActivity)this.target;
                if (liveActivity.channelListPanel.getVisibility() == View.VISIBLE) {
                    final int p2 = liveActivity.groupAdapter.selectedPosition;
                    liveActivity.channelAdapter.setItems(liveActivity.getGroupChannels(p2));
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public String toString() {
        switch (this.mode) {
            default: {
                // Modes other than 0 fall back to Object's class-name-and-hash form.
                return super.toString();
            }
            case 0: {
                // One row per line, each cell as " 0", " 1" or blank.
                final StringBuilder sb = new StringBuilder(this.range * 2 * this.code + 2);
                for (int i = 0; i < this.code; ++i) {
                    final byte[] array = ((byte[][])this.target)[i];
                    for (int j = 0; j < this.range; ++j) {
                        // Values other than 0 and 1, such as those written by setCell, print as
                        // two spaces; e.g. a row {1, 5, 0} gives " 1   0" and a newline.
                        switch (array[j]) {
                            default: {
                                sb.append("  ");
                                break;
                            }
                            case 0: {
                                sb.append(" 0");
                                break;
                            }
                            case 1: {
                                sb.append(" 1");
                                break;
                            }
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            }
        }
    }
    
    // Range-decodes one bit and adapts its probability.
    public int decodeBit(final short[] array, final int n) throws IOException {
        // array[n] holds the probability, out of 2048, that the bit is 0; the interval is split at
        // bound = (range >>> 11) * p, the lower part meaning 0 and the upper part 1. target must
        // be a BufferedInputStream, which none of the constructors stores.
        final short n2 = array[n];
        final int n3 = (this.range >>> 11) * n2;
        // XOR with Integer.MIN_VALUE turns the signed compare into an unsigned one, since code and
        // range use all 32 bits. E.g. range 0x80000000 and p 1024 give bound 0x40000000; code
        // 0x30000000 is below it, so the bit is 0, range becomes 0x40000000 and p rises by (2048 -
        // 1024) >>> 5 = 32 to 1056.
        if ((this.code ^ Integer.MIN_VALUE) < (n3 ^ Integer.MIN_VALUE)) {
            this.range = n3;
            array[n] = (short)(n2 + (2048 - n2 >>> 5));
            // Once the top byte of range is empty, the interval is widened by 8 bits and one more
            // input byte is shifted into the low end of code.
            if ((this.range & 0xFF000000) == 0x0) {
                this.code = (this.code << 8 | ((BufferedInputStream)this.target).read());
                this.range <<= 8;
            }
            return 0;
        }
        // For a 1 the upper part of the interval is kept, so range and code both drop by bound and
        // p falls by p >>> 5, e.g. from 1024 to 992.
        this.range -= n3;
        this.code -= n3;
        array[n] = (short)(n2 - (n2 >>> 5));
        if ((this.range & 0xFF000000) == 0x0) {
            this.code = (this.code << 8 | ((BufferedInputStream)this.target).read());
            this.range <<= 8;
        }
        return 1;
    }
    
    /**
     * n is the column (below range) and n2 the row (below code); indices outside those bounds
     * throw ArrayIndexOutOfBoundsException.
     */
    public byte getCell(final int n, final int n2) {
        return ((byte[][])this.target)[n2][n];
    }
    
    /**
     * Stores only the low 8 bits of n3, so 300 is kept as 44.
     */
    public void setCell(final int n, final int n2, final int n3) {
        ((byte[][])this.target)[n2][n] = (byte)n3;
    }
    
    /**
     * Writes 1 for true and 0 for false, the two values toString prints as digits.
     */
    public void setFlag(final int n, final int n2, final boolean b) {
        ((byte[][])this.target)[n2][n] = (byte)(b ? 1 : 0);
    }
    
    
    /**
     * Sets every probability to 1024, half of the 2048 scale decodeBit uses, so each bit starts
     * out equally likely to be 0 or 1.
     */
    public static void initProbs(final short[] array) {
        Arrays.fill(array, (short)1024);
    }
}
