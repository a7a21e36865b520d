/*
 * Walks the ItemSequence held by source and applies source.transform to each element lazily, as
 * next is called.
 */
package app.action

class MappingIterator(@JvmField val source: MappingSequence) : Iterator<Any?> {
    @JvmField
    val inner: Iterator<*> = (source.sequence as ItemSequence).iterator()
    override fun hasNext(): Boolean = inner.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? = (source.transform as (Any?) -> Any?)(inner.next())
}
