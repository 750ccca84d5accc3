/*
 * Checks FileUtils.getPath on each of its branches: file Uris, a generic content provider, both
 * document authorities and an unsupported scheme. DataProvider is registered under two
 * authorities. It answers every query with a one-column cursor whose value joins the Uri path and
 * selection it received. Each expected string therefore shows which table and selection getPath
 * chose.
 */
package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    /** Reports a _data path made of the queried Uri's path and the selection's argument; "gone" has no row. */
    public static class DataProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            // A path ending in gone yields an empty cursor, so moveToFirst fails and getDataColumn
            // returns null.
            if (!uri.getPath().endsWith("gone")) {
                // For image:12 this joins /external/images/media, /_id=? and 12 into
                // /external/images/media/_id=?12; with no selection arguments it is just the path.
                cursor.addRow(new Object[]{uri.getPath() + (selectionArgs == null ? "" : "/" + selection + selectionArgs[0])});
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static String path(Uri uri) {
        return FileUtils.getPath(RuntimeEnvironment.getApplication(), uri);
    }

    @Test
    public void resolvesEachKindOfChooserUriToItsFile() {
        Robolectric.setupContentProvider(DataProvider.class, "files.example");
        // MediaStore's external content Uris use the media authority, so media-document lookups
        // are answered by this provider.
        Robolectric.setupContentProvider(DataProvider.class, "media");
        // The file branch returns the decoded path, so %20 becomes a space.
        assertEquals("/sdcard/a b.txt", path(Uri.parse("file:///sdcard/a%20b.txt")));
        assertEquals("/docs/a.pdf", path(Uri.parse("content://files.example/docs/a.pdf")));
        assertNull(path(Uri.parse("content://files.example/gone")));
        // No provider is registered for nobody.example, so the query gets no cursor and
        // getDataColumn returns null.
        assertNull(path(Uri.parse("content://nobody.example/a.pdf")));
        assertEquals(Environment.getExternalStorageDirectory() + "/Download/a.jpg",
                path(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download/a.jpg")));
        // A non-primary volume id fails the primary check and returns null.
        assertNull(path(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "1234-5678:a.jpg")));
        assertEquals("/external/images/media/_id=?12",
                path(DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:12")));
        assertEquals("/external/video/media/_id=?7",
                path(DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "video:7")));
        // document is none of image, video or audio, so no table is chosen and the result is null.
        assertNull(path(DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "document:3")));
        // An https Uri is neither file nor content, so it returns null before any query.
        assertNull(path(Uri.parse("https://site.example/a.jpg")));
    }
}
