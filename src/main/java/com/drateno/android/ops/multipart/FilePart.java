/*
 * Adds its source's bytes as one binary part under the part name.
 */
package com.drateno.android.ops.multipart;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * A file part whose bytes and file name come from its source.
 */
public class FilePart extends Part {
    private final ByteArrayPartSource source;

    public FilePart(String name, ByteArrayPartSource source) {
        super(name);
        this.source = source;
    }

    @Override
    void addTo(MultipartEntityBuilder builder) {
        // Every file is sent as application/octet-stream whatever it contains, and the source's
        // file name becomes the part's filename.
        builder.addBinaryBody(name, source.getBytes(), ContentType.APPLICATION_OCTET_STREAM, source.getFileName());
    }
}
