/*
 * Adds nothing to ByteBufferTable and takes all of its behaviour unchanged.
 */
package table;

public final class DefaultTable extends ByteBufferTable {
}
