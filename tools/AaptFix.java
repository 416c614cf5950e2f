import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Post-processing for Debian's aapt v1, run as a single-file program (java tools/AaptFix.java APK A B):
 * swaps type ids 0x7fAA.... and 0x7fBB.... in resources.arsc and every binary XML
 * (aapt v1 insists attr is type 0x01; this app's R puts anim there and attr at 0x03).
 */
public class AaptFix {
    static int a, b;

    public static void main(String[] args) throws Exception {
        // Type ids are read as hex, so "01" and "03" select types 0x01 and 0x03.
        a = Integer.parseInt(args[1], 16); b = Integer.parseInt(args[2], 16);
        Path apk = Paths.get(args[0]), tmp = Paths.get(args[0] + ".tmp");
        try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] d = zf.getInputStream(e).readAllBytes();
                ByteBuffer bb = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) arsc(bb);
                else if (e.getName().endsWith(".xml") && d.length > 8 && bb.getShort(0) == 0x0003) xml(bb);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs the size and CRC before writing a STORED entry. The sizes
                // stay the same because all patches are in place.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(d);
                    n.setSize(d.length); n.setCompressedSize(d.length); n.setCrc(crc.getValue());
                }
                zo.putNextEntry(n); zo.write(d); zo.closeEntry();
            }
        }
        // The output goes to .tmp first, so the APK is replaced only after the whole archive is
        // written.
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * With a=1 and b=3: 1 becomes 3, 3 becomes 1, and 2 stays 2.
     */
    static int type(int t) { return t == a ? b : t == b ? a : t; }
    static void ref(ByteBuffer bb, int off) {
        int id = bb.getInt(off);
        // Only package 0x7f ids change. For example, 0x7f010005 becomes 0x7f030005.
        if (id >>> 24 == 0x7f) bb.putInt(off, (id & 0xff00ffff) | type((id >>> 16) & 0xff) << 16);
    }
    static void value(ByteBuffer bb, int off) { // Res_value: size u16, res0 u8, dataType u8, data u32
        int t = bb.get(off + 3);
        // Only these data types hold a resource id. Other data is never touched.
        if (t == 1 || t == 2 || t == 7 || t == 8) ref(bb, off + 4); // (dynamic) reference / attribute
    }

    static void arsc(ByteBuffer bb) {
        for (int pos = bb.getShort(2); pos < bb.getInt(4); pos += bb.getInt(pos + 4)) {
            if (bb.getShort(pos) != 0x0200 || bb.getInt(pos + 8) != 0x7f) continue; // package 0x7f
            int ts = pos + bb.getInt(pos + 268);                 // type string pool: swap names a <-> b
            // The type string pool is indexed by type id minus one.
            int offs = ts + bb.getShort(ts + 2), t = bb.getInt(offs + 4 * (a - 1));
            bb.putInt(offs + 4 * (a - 1), bb.getInt(offs + 4 * (b - 1))); bb.putInt(offs + 4 * (b - 1), t);
            for (int c = pos + bb.getShort(pos + 2); c < pos + bb.getInt(pos + 4); c += bb.getInt(c + 4)) {
                int kind = bb.getShort(c), hs = bb.getShort(c + 2);
                if (kind != 0x0201 && kind != 0x0202) continue;  // type / typeSpec chunk
                bb.put(c + 8, (byte) type(bb.get(c + 8) & 0xff));
                if (kind == 0x0202) continue;
                int count = bb.getInt(c + 12), entries = c + bb.getInt(c + 16);
                for (int i = 0; i < count; i++) {
                    int off = bb.getInt(c + hs + 4 * i);
                    // An offset of -1 means this config has no entry.
                    if (off == -1) continue;
                    int e = entries + off, size = bb.getShort(e + 0) & 0xffff;
                    if ((bb.getShort(e + 2) & 1) == 0) { value(bb, e + size); continue; }
                    ref(bb, e + 8);                                  // bag: parent, then name/value maps
                    // Each map entry is 12 bytes: a name id, then an 8-byte Res_value.
                    for (int m = e + size, n = bb.getInt(e + 12); n-- > 0; m += 12) { ref(bb, m); value(bb, m + 4); }
                }
            }
        }
    }

    static void xml(ByteBuffer bb) {
        for (int pos = bb.getShort(2); pos < bb.getInt(4); pos += bb.getInt(pos + 4)) {
            int kind = bb.getShort(pos), hs = bb.getShort(pos + 2), ext = pos + hs;
            if (kind == 0x0180) for (int p = ext; p < pos + bb.getInt(pos + 4); p += 4) ref(bb, p); // resource map
            else if (kind == 0x0104) value(bb, ext + 4);                                              // CDATA
            else if (kind == 0x0102)                                                                  // start tag
                for (int i = 0; i < bb.getShort(ext + 12); i++) value(bb, ext + bb.getShort(ext + 8) + i * bb.getShort(ext + 10) + 12);
        }
    }
}
