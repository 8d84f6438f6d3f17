/*
 * startPage gives each page a white bitmap of the page size and returns a Page whose Canvas draws
 * into it. finishPage moves that bitmap into the page list, so each startPage must be followed by
 * finishPage. writeTo turns the finished bitmaps into PDF objects through PdfWriter, which numbers
 * objects in the order they are written and builds the cross-reference table. getPages reports
 * every PageInfo passed to startPage.
 */
package com.obrilix.counterking.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Host stand-in for the framework's native PDF engine, which Robolectric does not have (its
 * PdfDocument finds itself closed at the first page). Each page's canvas draws into a bitmap, and
 * writeTo writes a PDF with one image per page, so that the app's own PDF code runs here.
 * Registered for every test in robolectric.properties.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<Bitmap> pages = new ArrayList<>();
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        current = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        infos.add(pageInfo);
        // PdfDocument.Page has no public constructor, so it is built by reflection with the canvas
        // and the page info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(infos);
    }

    @Implementation
    protected void close() {
        pages.clear();
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        PdfWriter pdf = new PdfWriter();
        int count = pages.size();
        StringBuilder kids = new StringBuilder();
        // Objects 1 and 2 are the catalog and the page tree, and page i takes the three numbers
        // from 3 + 3i: page, contents, image. With two pages, Kids reads "3 0 R 6 0 R ", and the
        // second page uses 7 and 8.
        for (int i = 0; i < count; i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        pdf.object("<< /Type /Catalog /Pages 2 0 R >>");
        pdf.object("<< /Type /Pages /Kids [" + kids + "] /Count " + count + " >>");
        for (int i = 0; i < count; i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth();
            int h = page.getHeight();
            // These numbers only hold because PdfWriter numbers objects by call order. Each page
            // must therefore write object, stream, stream in exactly this order.
            pdf.object("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (5 + 3 * i) + " 0 R >> >> /Contents " + (4 + 3 * i) + " 0 R >>");
            // The content stream scales the unit-square image to w × h and paints it over the
            // whole MediaBox, with one pixel per point.
            pdf.stream("", ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII));
            pdf.stream("/Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", rgb(page));
        }
        pdf.finish(out);
    }

    /** The page's pixels as deflated RGB rows, top to bottom. */
    private static byte[] rgb(Bitmap page) throws IOException {
        int w = page.getWidth();
        int[] row = new int[w];
        byte[] bytes = new byte[w * 3];
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // try-with-resources closes the deflater, which writes the end of the zlib stream before
        // the buffer is read. FlateDecode expects this zlib format.
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(buffer)) {
            for (int y = 0; y < page.getHeight(); y++) {
                page.getPixels(row, 0, w, 0, y, w, 1);
                for (int x = 0; x < w; x++) {
                    // Alpha is dropped. For the pixel 0xFF336699 the bytes are 0x33, 0x66 and
                    // 0x99, because the cast keeps the low 8 bits of each shift.
                    bytes[3 * x] = (byte) (row[x] >> 16);
                    bytes[3 * x + 1] = (byte) (row[x] >> 8);
                    bytes[3 * x + 2] = (byte) row[x];
                }
                deflater.write(bytes);
            }
        }
        return buffer.toByteArray();
    }

    /** Numbered objects and the cross-reference table of a PDF file. */
    private static final class PdfWriter {
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private final List<Integer> offsets = new ArrayList<>();

        PdfWriter() {
            // The header is 9 bytes long, so the first object starts at offset 9.
            ascii("%PDF-1.4\n");
        }

        void object(String dictionary) {
            // The offset is recorded before writing, and the object number is the count
            // afterwards, so numbers start at 1 and follow call order.
            offsets.add(body.size());
            ascii(offsets.size() + " 0 obj\n" + dictionary + "\nendobj\n");
        }

        void stream(String dictionary, byte[] data) {
            offsets.add(body.size());
            // A non-empty dictionary needs a trailing space; with "" the header reads "<< /Length
            // n >>".
            ascii(offsets.size() + " 0 obj\n<< " + dictionary + "/Length " + data.length + " >>\nstream\n");
            body.write(data, 0, data.length);
            ascii("\nendstream\nendobj\n");
        }

        void finish(OutputStream out) throws IOException {
            int xref = body.size();
            // Entry 0 is the head of the free list, so both the table and /Size count one more
            // than the objects.
            StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                // Each entry is 20 bytes: a 10-digit offset, a space, a 5-digit generation, a
                // space, "n", a space and a newline.
                table.append(String.format("%010d 00000 n \n", offset));
            }
            // /Root points to object 1, the catalog that writeTo writes first, and startxref gives
            // the byte offset of the table.
            table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            ascii(table.toString());
            body.writeTo(out);
        }

        private void ascii(String text) {
            byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
            body.write(bytes, 0, bytes.length);
        }
    }
}
