/*
 * Pairs a fixed integer tag with a mutable value object; the one-argument constructor leaves value
 * null.
 */
package app.tagged;

public final class TaggedValue
{
    public final int tag;
    public Object value;
    
    public TaggedValue(int tag) {
        this.tag = tag;
    }
    
    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
