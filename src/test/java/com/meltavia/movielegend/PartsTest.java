/*
 * Tests two pieces on their own: Glide's ImageTypes helpers over a list of header parsers, and the
 * SharedPrefs defaults and stored values. In the parser test, a parser that uses up bytes comes
 * before Glide's default parser, and the stream cannot mark. Every parser must still see the data
 * from its start.
 */
package com.meltavia.movielegend;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageTypes;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.meltavia.movielegend.sharedPrefs.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /** Reads a few bytes and knows nothing: the next parser must read from the start again. */
    private static class SkippingParser implements ImageHeaderParser {
        public ImageType getType(InputStream is) throws IOException {
            // Uses up 4 bytes, which would hide the JPEG's opening marker from the next parser
            // unless the helper rewinds.
            is.skip(4);
            return ImageType.UNKNOWN;
        }

        public ImageType getType(ByteBuffer buffer) {
            return ImageType.UNKNOWN;
        }

        public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
            is.skip(4);
            return UNKNOWN_ORIENTATION;
        }

        public int getOrientation(ByteBuffer buffer, ArrayPool pool) {
            return UNKNOWN_ORIENTATION;
        }
    }

    @Test
    public void firstAnswerOfTheParsersEachReadingFromTheStart() throws IOException {
        // Order matters: the skipping parser answers UNKNOWN first, so the result must come from
        // the default parser.
        List<ImageHeaderParser> parsers = Arrays.asList(new SkippingParser(), new DefaultImageHeaderParser());
        ArrayPool pool = new LruArrayPool();
        // a JPEG whose EXIF segment gives orientation 6, in a stream without mark()
        byte[] jpeg = {-1, -40, -1, -31, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, -1, -39};
        // With mark unsupported, the helpers can't rewind this stream through its own mark and
        // reset.
        InputStream unmarkable = new ByteArrayInputStream(jpeg) {
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(6, ImageTypes.getOrientation(parsers, unmarkable, pool));
        // The photo the catalogue server serves must be seen as a PNG.
        assertEquals(ImageType.PNG, ImageTypes.getType(parsers, new FileInputStream("stubs/catalog/photo.png"), pool));
        // A null stream must give -1 and UNKNOWN rather than an exception.
        assertEquals(-1, ImageTypes.getOrientation(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, ImageTypes.getType(parsers, null, pool));
    }

    @Test
    public void sharedPrefsReadDefaultsAndKeepValues() {
        // Each Robolectric test starts with fresh preferences, so the first reads give the
        // defaults 0 and 5.
        assertEquals(0, SharedPrefs.getInstance().date());
        assertEquals(5, SharedPrefs.getInstance().isdate());
        // Values written through one getInstance call are read back through another.
        SharedPrefs.getInstance().putdate(12);
        SharedPrefs.getInstance().putisdate(3);
        assertEquals(12, SharedPrefs.getInstance().date());
        assertEquals(3, SharedPrefs.getInstance().isdate());
    }
}
