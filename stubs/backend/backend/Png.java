/*
 * Part of the backend stand-in (see BackendServer): draws the small solid-colour PNG pictures it
 * serves as posters, banners and the start image.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds an 8-bit RGB PNG in memory: each row starts with filter byte 0, all rows are deflated
 * into one IDAT chunk, and each chunk ends with a CRC32 of its type plus data; the bottom quarter
 * of rows is half as bright.
 */
final class Png {

    private Png() {
    }

    /** A width x height picture of one colour taken from the name, with a darker lower band. */
    static byte[] solid(String name, int width, int height) {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                int c = y < height * 3 / 4 ? rgb : (rgb >> 1) & 0x7F7F7F;
                for (int x = 0; x < width; x++) {
                    raw.write(c >> 16);
                    raw.write((c >> 8) & 0xFF);
                    raw.write(c & 0xFF);
                }
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(zipped);
            deflater.write(raw.toByteArray());
            deflater.close();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
