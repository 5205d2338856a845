/*
 * Reads 16-bit values from a ByteBuffer window described by offset and size. The constructor also
 * creates the shared UriHelper instance the first time it is needed.
 */
package table;

import app.scanner.UriHelper;

import java.nio.ByteBuffer;

public class ByteBufferTable {
    public int length;
    public int size;
    public int offset;
    public ByteBuffer buffer;

    public ByteBufferTable() {
        if (UriHelper.instance == null) {
            UriHelper.instance = new UriHelper();
        }
    }

    /**
     * Indexes below size read two bytes at offset + i. With size 4 and offset 10, readShort(2)
     * reads bytes 12 and 13, while readShort(4) returns 0.
     */
    public final int readShort(int i) {
        if (i < this.size) {
            return this.buffer.getShort(this.offset + i);
        }
        return 0;
    }
}
