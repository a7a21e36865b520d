/*
 * Mutable holder pairing a text string, null until set, with an integer index.
 */
package app.tagged;

public final class IndexedText
{
    public String text;
    public int index;
    
    public IndexedText() {
    }
    
    public IndexedText(int index) {
        this.index = index;
    }
}
