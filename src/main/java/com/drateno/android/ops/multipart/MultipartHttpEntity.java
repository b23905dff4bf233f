/*
 * Builds the multipart body once, in the constructor, so the parts are read only at that moment.
 */
package com.drateno.android.ops.multipart;

import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * A multipart/form-data body of the given parts; its Content-Type carries the boundary.
 */
public class MultipartHttpEntity extends HttpEntityWrapper {

    public MultipartHttpEntity(Part[] parts) {
        // build is static because the call to super must come first and cannot use instance state.
        super(build(parts));
    }

    private static org.apache.http.HttpEntity build(Part[] parts) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        // Parts enter the builder, and so the body, in array order.
        for (Part part : parts) {
            part.addTo(builder);
        }
        return builder.build();
    }
}
