package com.pelvinex.mvisa;

/**
 * Loads the parser's helper classes (the QR data factory, the map converter and the JSON and
 * length helpers), whose names and bytes live in an encoded table. That table is not part of this
 * tree and nothing here decodes it, so every lookup fails with ClassNotFoundException; callers
 * rethrow it.
 */
public final class ByteTable {

    private ByteTable() {
    }

    public static Object loadClass(int length, int offset, char key) throws ClassNotFoundException {
        throw new ClassNotFoundException("encoded class table entry " + offset + "+" + length + " is not available");
    }
}
