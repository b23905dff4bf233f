/*
 * Adds its value as a single text part under its name.
 */
package com.drateno.android.ops.multipart;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * A text part, in UTF-8.
 */
public class StringPart extends Part {
    private final String value;

    public StringPart(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    void addTo(MultipartEntityBuilder builder) {
        // The charset is fixed to UTF-8 and named in the part's Content-Type, so non-ASCII text
        // arrives intact whatever the platform default is.
        builder.addTextBody(name, value, ContentType.create("text/plain", Consts.UTF_8));
    }
}
