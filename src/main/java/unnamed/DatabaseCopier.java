/*
 * Installs a prepackaged SQLite file from the app's assets into the app's database directory.
 * copyDatabaseIfMissing is the entry point and copies only when no file exists yet, so an existing
 * database is never overwritten. The asset name defaults to kota1.db.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseCopier {
    private Context context;
    private String databaseName = "kota1.db";
    Callback callback = null;

    public DatabaseCopier(Context context) {
        this.context = context;
    }

    public DatabaseCopier(String databaseName, Context context) {
        this.context = context;
        this.databaseName = databaseName;
    }

    private void copyDatabaseFile(File destination) throws IOException {
        // The databases directory may not exist before any database has been opened, so it is
        // created first. The mkdirs result is ignored; if the directory is still missing, the
        // FileOutputStream constructor throws.
        destination.getParentFile().mkdirs();
        try (InputStream inputStream = context.getAssets().open(databaseName);
             OutputStream output = new FileOutputStream(destination)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at end of stream. Try-with-resources
            // closes both streams even when a read or write throws.
            while ((length = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
        }
    }

    public void copyDatabaseIfMissing() throws IOException {
        File dbFile = context.getDatabasePath(databaseName);
        if (!dbFile.exists()) {
            copyDatabaseFile(dbFile);
        }
    }

    public interface Callback {

    }
}
