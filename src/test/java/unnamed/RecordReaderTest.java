/*
 * Writes a small binary file with a 16-byte prefix followed by two 40-byte little-endian entries.
 * It reads the second entry back in two ways: with RecordReader over a BinaryParser, and with
 * SectionHeader over a ByteReader. It then checks that ObjectList grows past its initial capacity
 * when fed an array, a collection and an iterator. Last, it checks that SqliteDatabaseProvider
 * hands out working writable and readable databases from one SQLiteOpenHelper.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecordReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void libraryCopiesReadAndCollect() throws Exception {
        // two 40-byte section headers after a 16-byte prefix, little-endian
        ByteBuffer data = ByteBuffer.allocate(96).order(ByteOrder.LITTLE_ENDIAN);
        // Only the second entry, starting at 16 + 40 = 56, is filled: its byte offsets 0, 4, 8, 20
        // and 28 get 7, 3, 2, 512 and 0xFFFFFFF0.
        data.putInt(16 + 40, 7).putInt(16 + 44, 3).putInt(16 + 48, 2).putInt(16 + 60, 512).putInt(16 + 68, 0xFFFFFFF0);
        File file = folder.newFile("lib.so");
        Files.write(file.toPath(), data.array());

        BinaryFormat.Header table = new BinaryFormat.Header();
        table.tableOffset = 16;
        table.entrySize = 40;
        try (BinaryParser parser = new BinaryParser(file)) {
            // The expected value is the unsigned reading of 0xFFFFFFF0, the positive long
            // 4294967280, not the negative int.
            assertEquals(0xFFFFFFF0L, new RecordReader(parser, table, 1).value);
        }
        ElfFile.Header sections = new ElfFile.Header();
        sections.offset = 16;
        sections.entrySize = 40;
        try (ByteReader reader = new ByteReader(file)) {
            // Index 1 with offset 16 and entry size 40 points at byte 56, where the four values
            // written above are read back.
            SectionHeader header = new SectionHeader(reader, sections, 1);
            assertArrayEquals(new long[]{7, 3, 2, 512}, new long[]{header.name, header.type, header.flags, header.size});
        }

        // Starts with capacity 2, so adding the third and fourth items forces it to grow.
        ObjectList list = new ObjectList(2);
        list.addAll(new Object[]{1, 2});
        list.addAll(Arrays.asList(3));
        list.addAll(Arrays.asList(4).iterator());
        assertArrayEquals(new Object[]{1, 2, 3, 4}, list.toArray(new Object[0]));
        assertEquals(Double.NEGATIVE_INFINITY, NumericConstants.NEGATIVE_INFINITY, 0);

        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "provider.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE t (v INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Writes through one provider and counts through a second one that wraps the same helper;
        // the table made in onCreate must hold the one inserted row.
        new SqliteDatabaseProvider(helper).getWritableDatabase().execSQL("INSERT INTO t VALUES (1)");
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(
                new SqliteDatabaseProvider(helper).getReadableDatabase(), "t"));
    }
}
