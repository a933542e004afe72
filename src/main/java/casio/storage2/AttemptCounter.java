/*
 * Keeps a non-negative count in a file under the app's files directory, stored as the bytes
 * ByteCodec makes from an int. readCount and writeCount are the only file access, and decrement
 * and increase build on them as read-modify-write steps with no locking between the read and the
 * write. Writes are capped at limit, and reads are clamped to between 0 and defaultCount, so the
 * two bounds differ.
 */
package casio.storage2;

import android.content.Context;

import casio.util.ByteCodec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.ShortBuffer;

/**
 * Stores a clamped counter in a private file.
 */

public class AttemptCounter {
    private static final String fileName = "";
    private static final int limit = 15;
    private static final int maxCount = 15;
    public ClassCircularityError lastError;
    private static final int defaultCount = 10;
    private Context context;

    public AttemptCounter(Context context) {
        this.context = context;
    }

    private ShortBuffer createShortBuffer() {
        return null;
    }

    /**
     * Returns 15 when isDonate is true and 10 otherwise.
     */
    public int limitFor(boolean isDonate) {
        return isDonate ? limit : defaultCount;
    }

    public void writeCount(int count) {
        try {
            // Example: a stored 15 comes back from readCount as 10, because reads clamp to
            // defaultCount.
            count = Math.min(count, limit);
            String encoded = new String(ByteCodec.intToBytes(count));
            File file = new File(context.getFilesDir(), ByteCodec.decodeString(fileName));
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter out = new BufferedWriter(fileWriter);
            out.write(encoded);
            out.close();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void decrement() {
        // When the count reads 0, this writes 0 again, so the value never goes below zero.
        writeCount(Math.max(0, readCount() - 1));
    }

    public int readCount() {
        try {
            File file = new File(context.getFilesDir(), ByteCodec.decodeString(fileName));
            int groupWidth = 10;//init
            // A missing file counts as 10.
            if (!file.exists()) {
                return groupWidth;
            }
            FileReader fileReader = new FileReader(file);
            BufferedReader in = new BufferedReader(fileReader);
            String readLine = in.readLine();
            byte[] bytes = readLine.getBytes();
            int asciiLetter = ByteCodec.bytesToInt(bytes);
            in.close();
            fileReader.close();
            groupWidth = Math.max(0, asciiLetter);
            groupWidth = Math.min(groupWidth, defaultCount);
            return groupWidth;
        } catch (Exception ex) {
        }
        // Any read or decode failure also yields 10. This includes an empty file, where readLine
        // returns null and getBytes throws.
        return 10;
    }

    /**
     * Example: with 4 stored, increase(20) writes min(24, 15) = 15, which then reads back as 10.
     */
    public void increase(int amount) {
        int first = readCount();
        writeCount(first + amount);
    }

    public boolean isZero() {
        return readCount() == 0;
    }
}
