/*
 * Wraps a RandomAccessFile so that each three-argument write reports the running byte total to its
 * ProgressTracker.
 */
package com.evvetec.android;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

final class CountingFile extends RandomAccessFile {
    private int written = 0;
    final ProgressTracker store;

    public CountingFile(ProgressTracker store, File file, String mode) throws FileNotFoundException {
        super(file, mode);
        this.store = store;
    }

    @Override
    public void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        super.write(buffer, byteOffset, byteCount);
        // Only this overload adds to the count; the int wraps negative after 2^31−1 bytes.
        this.written += byteCount;
        ProgressTracker.updateProgress(this.store, this.written);
    }
}
