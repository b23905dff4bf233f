/*
 * Holds the file name and bytes that FilePart adds; the array is kept as passed, not copied.
 */
package com.drateno.android.ops.multipart;

/**
 * A file's name and bytes, held in memory.
 */
public class ByteArrayPartSource {
    private final String fileName;
    private final byte[] bytes;

    public ByteArrayPartSource(String fileName, byte[] bytes) {
        this.fileName = fileName;
        this.bytes = bytes;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
