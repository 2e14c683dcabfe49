/*
 * Asks each image header parser in turn for an image's orientation or its type, and stops at the
 * first parser that gives a real answer. Both methods handle the stream the same way. A stream
 * that cannot mark is wrapped in a RecyclableBufferedInputStream backed by the array pool. The
 * stream is marked once and reset after every parser, so each parser starts reading at the same
 * byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageTypes {
    /**
     * Returns -1 for a null stream, for an empty parser list, or when every parser returns -1.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool pool) throws IOException {
        int rotation;
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, pool);
        }
        // Parsers must read no further than this mark limit, or the reset below can no longer
        // rewind to the marked position.
        is.mark(5242880);
        int length = parsers.size();
        for (int i = 0; i < length; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // rewind after every parser so the next one reads from the start
            try {
                rotation = parser.getOrientation(is, pool);
            } finally {
                // Because this is in finally, the stream is rewound even when a parser throws, and
                // the exception still reaches the caller.
                is.reset();
            }
            if (rotation != -1) {
                return rotation;
            }
        }
        return -1;
    }

    /**
     * This is the same search as getOrientation, but with UNKNOWN as the "no answer" value. For
     * example, if the parsers return UNKNOWN and then PNG, the result is PNG and any third parser
     * is never asked.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        ImageHeaderParser.ImageType imageType;
        ImageHeaderParser.ImageType unknownType = ImageHeaderParser.ImageType.UNKNOWN;
        if (inputStream == null) {
            return unknownType;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                imageType = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (imageType != unknownType) {
                return imageType;
            }
        }
        return unknownType;
    }
}
