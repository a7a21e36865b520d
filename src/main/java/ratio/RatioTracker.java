/*
 * Counts looked-up positions and how many land on table entries below 512, then turns the counts
 * into a ratio kept between 0.01 and 0.99. Subclasses supply lookup, and table and scale must be
 * set before use.
 */
package ratio;

public abstract class RatioTracker {
    public int hits;
    public int total;
    public int[] table;
    public float scale;

    public RatioTracker() {
        reset();
    }

    public final float getRatio() {
        int total = this.total;
        if (total > 0) {
            int hits = this.hits;
            // Needs more than four hits. For example, 10 hits out of 15 with scale 0.2 gives
            // 10/5*0.2 = 0.4, and all hits gives 0.99.
            if (hits > 4) {
                if (total != hits) {
                    // The division is done in float, so the fraction is kept before scale is applied.
                    float f = ((float) this.hits / (this.total - hits)) * this.scale;
                    if (f < 0.99f) {
                        return f;
                    }
                }
                return 0.99f;
            }
        }
        return 0.01f;
    }

    public final void update(byte[] data, int dataLen, int maxOffset) {
        int idx = maxOffset == 2 ? lookup(dataLen, data) : -1;
        if (idx >= 0) {
            this.total++;
            int[] table = this.table;
            // An index past the table's end counts toward total but never as a hit.
            if (idx < table.length && 512 > table[idx]) {
                this.hits++;
            }
        }
    }

    public abstract int lookup(int position, byte[] data);

    public final void reset() {
        this.hits = 0;
        this.total = 0;
    }
}
