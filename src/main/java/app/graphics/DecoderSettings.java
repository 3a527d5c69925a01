/*
 * Static helpers that set up an ImageDecoder before decoding: software or shared-memory pixel
 * allocation, and the low-RAM memory size policy.
 */
package app.graphics;

import android.graphics.ImageDecoder;

public abstract class DecoderSettings {

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useDefaultMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void useSharedMemoryAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SHARED_MEMORY);
    }

    public static void requireImageSource(Object source) {
        // The cast throws ClassCastException for any non-null object that is not an
        // ImageDecoder.Source; the result is discarded.
        ImageDecoder.Source src = (ImageDecoder.Source) source;
    }
}
