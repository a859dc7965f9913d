/*
 * Bitmap loader for one page of a document source. The page index is added to the base class key
 * and to the equality check, so two pages of the same source stay distinct. Decoding renders the
 * page with a renderer that exists only for that call.
 */
package app.pdf.render;

import app.bitmap.BitmapLoader;
import app.util.io.FileUtil;

import android.graphics.Bitmap;

import com.elrifen.ezreceipts.comm.ImageSource;
import com.elrifen.ezreceipts.pdf_view.PdfBitmapSpec$ParseException;

import java.io.IOException;

public class PageBitmapSpec extends BitmapLoader {

    /**
     * Fixed at construction; used by buildKey and equals and read by callers through getPageIndex.
     */
    private int pageIndex;

    public PageBitmapSpec(ImageSource imageSource, int[] sessionStamp, int pageIndex) {
        super(imageSource, sessionStamp);
        this.pageIndex = pageIndex;
    }

    @Override
    public Bitmap decodeBitmap() throws IOException {
        // A new renderer for each decode; the finally block passes it to closeQuietly whether
        // render returns or throws.
        PdfPageRenderer pageRenderer = new PdfPageRenderer();

        try {
            return pageRenderer.render(this);
        } finally {
            FileUtil.closeQuietly(pageRenderer);
        }
    }

    @Override
    protected String buildKey() {
        // Appends the page to the base key, so base key K and page 3 give "K_page3".
        StringBuilder sb = new StringBuilder();
        sb.append(super.buildKey());
        sb.append("_page");
        sb.append(pageIndex);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        try {
            // Equal only when the base class check passes and the page indexes match; a
            // PdfBitmapSpec$ParseException here yields false.
            return super.equals(o) && ((PageBitmapSpec) o).pageIndex == pageIndex;
        } catch (PdfBitmapSpec$ParseException e) {
            return false;
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
