/*
 * The part name is fixed at construction.
 */
package com.drateno.android.ops.multipart;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * One part of a multipart/form-data body.
 */
public abstract class Part {
    protected final String name;

    protected Part(String name) {
        this.name = name;
    }

    /**
     * Package-private, so only subclasses in this package, such as StringPart and FilePart, can
     * add themselves.
     */
    abstract void addTo(MultipartEntityBuilder builder);
}
