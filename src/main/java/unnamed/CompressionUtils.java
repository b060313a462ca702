/*
 * Turns strings into compressed bytes and back in two formats: a zip archive holding one entry,
 * and a bare Deflater stream with or without the zlib header and checksum. Both directions use the
 * shared charset constant, so bytes must be unpacked by the matching method of the same pair.
 * Empty or null input yields null. Any caught failure prints its stack trace and also yields null,
 * so callers must treat null as no result.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 压缩操作
 *
 */
public class CompressionUtils {

    /**
     * Charset name used by every encode and decode in this class; changing it makes bytes produced
     * earlier decode differently.
     */
    public static final String charset = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 把字符串压缩为只含一个entry的zip数据
     */
    public static byte[] zipString(String content) {
        // TextUtils.isEmpty is true for both null and "", so neither produces an archive.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        ZipOutputStream zipStream = null;
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            zipStream = new ZipOutputStream(os);
            // The single entry's name comes from a decoded constant; unzipString ignores names and
            // reads whatever entry comes first.
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            zipStream.putNextEntry(entry);
            zipStream.write(content.getBytes(charset));
            zipStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the zip stream writes the archive's central directory, and the bytes are
            // taken only after this, at the return below, so the archive is complete; the
            // IOException path has already returned null.
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException ez) {
                    ez.printStackTrace();
                }
            }
        }
        return os.toByteArray();
    }


    /**
     * 解包zip包，默认只有一个entry节点
     */
    public static String unzipString(byte[] zipData) {
        if (zipData == null) {
            return null;
        }
        ZipInputStream zipInputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();

            byteArrayInputStream = new ByteArrayInputStream(zipData);
            zipInputStream = new ZipInputStream(byteArrayInputStream);
            // Only the first entry is positioned and read; any further entries are ignored.
            zipInputStream.getNextEntry();

            byte[] readData = new byte[1024];
            int length;

            while ((length = zipInputStream.read(readData)) != -1) {
                byteArrayOutputStream.write(readData, 0, length);
            }

            // Decoding once over all gathered bytes keeps a multi-byte character intact even when
            // it spans two 1024-byte reads.
            String ret = byteArrayOutputStream.toString(charset);
            return ret;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException ez) {
                    ez.printStackTrace();
                }
            }

            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException ez) {
                    ez.printStackTrace();
                }
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * * Deflate
     * @param text 待压缩的文本
     * @param level   压缩级别
     * @param nowrap  为true时不写zlib头和校验
     * @return 压缩后的数据
     */
    public static byte[] deflate(String text, int level, boolean nowrap) {
        if (TextUtils.isEmpty(text)) return null;

        try {
            int i = text.getBytes(charset).length;
            //预估输出尺寸：原长度加25%再加10字节
            byte[] output = new byte[10 + i + new Double(Math.ceil(i*0.25f)).intValue()];

            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(text.getBytes(charset));
            // finish() must precede deflate() so all input is flushed in this single call; end()
            // then frees the native compressor.
            compresser.finish();
            int compressedDataLength = compresser.deflate(output);
            compresser.end();
            output = Arrays.copyOf(output, compressedDataLength);
            return output;
        } catch (IOException ex) {

            ex.printStackTrace();
        }
        return null;
    }

    /**
     * * Inflate
     * @param bytes   待解压的byte[]
     * @param level   未使用
     * @param nowrap  为true时不读zlib头和校验
     * @return 解压后的数据
     */
    public static String inflate(byte[] bytes, int level,  boolean nowrap) {
        if (bytes == null ) return null;

        try {
            byte[] output = new byte[2955];
            // nowrap must match the value used by deflate, otherwise the header check fails and
            // the caught exception makes the method return null.
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(bytes);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int decompressedDataLength;
            // Output is drained in fixed-size chunks into a growing stream, so the result is not
            // bounded by the buffer; the loop stops once inflate yields no bytes.
            while ((decompressedDataLength = decompresser.inflate(output)) > 0) {
                os.write(output, 0, decompressedDataLength);
            }
            decompresser.end();
            output = os.toByteArray();
            return new String(output, charset);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
