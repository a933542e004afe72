/*
 * Extracts every zip entry into a target directory, recreating folders and writing files, and
 * rejects with IOException any entry that resolves outside that directory. Nested finally blocks
 * release each entry's streams and the archive even when a copy fails. Debug logging uses the
 * imported AppConfig, not the one in this package.
 */
package casio.util2;

import com.soltavik.common.util.AppConfig;

import org.apache.commons.io.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ShortBuffer;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    private static final String TAG = "ZipUtils";
    public ShortBuffer shortBuffer;
    protected Byte byteValue;
    public Short shortValue;

    /**
     * Unzip files into target directory (targetDir)
     *
     * @param zipFile   zip file
     * @param targetDir - target directory (where files will be decompressed)
     * @throws IOException - if cannot unzip zipFile
     */
    public static void unzip(File zipFile, File targetDir) throws IOException {
        // Opening the archive can throw; from this point on, the outer finally closes it even when
        // extraction fails.
        ZipFile zip = new ZipFile(zipFile);
        try {
            // The canonical form resolves dot segments and links, so the later prefix test
            // compares real paths.
            String targetPath = targetDir.getCanonicalPath();
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (AppConfig.DEBUG) {
                    AppConfig.debug(TAG, (Object) ("entry = " + entry));
                }
                File file = new File(targetDir, entry.getName());
                // entries must not escape the target directory
                String filePath = file.getCanonicalPath();
                // With target /data/t, entry ../x resolves to /data/x and is rejected; appending
                // the separator also rejects a sibling such as /data/t2/a. The throw stops
                // extraction and leaves entries already written in place.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry is outside of the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent folders are created because a file entry may come before its
                    // directory entry, or without one.
                    file.getParentFile().mkdirs();
                    InputStream inputStream = zip.getInputStream(entry);
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // The output is closed in its own finally, so a failed copy still
                            // releases the file; an error while closing it propagates.
                            IOUtils.copy(inputStream, fileOutputStream);
                        } finally {
                            fileOutputStream.close();
                        }
                    } finally {
                        // Errors while closing the input are swallowed, so they cannot hide an
                        // earlier copy or close exception.
                        IOUtils.closeQuietly(inputStream);
                    }
                }
            }
        } finally {
            zip.close();
        }
    }

    public BufferedReader getReader() {
        return null;
    }

    protected StringBuilder getStringBuilder() {
        return null;
    }

    protected UnsupportedEncodingException getUnsupportedEncodingException() {
        return null;
    }
}
