package app.pdf.render;

import app.util.io.FileUtil;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.elrifen.ezreceipts.EzReceiptsApp;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders one page of a PDF to a bitmap that fits the spec's target size (values[0] x values[1])
 * and keeps the page's aspect ratio. PdfRenderer needs a seekable file, so the source's bytes
 * (which may be decrypted on the fly) are first copied to a temporary file in the cache folder;
 * close() releases the renderer and deletes that file.
 */
public class PdfPageRenderer implements Closeable {

    private File pdfFile;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public Bitmap render(PageBitmapSpec spec) throws IOException {
        pdfFile = File.createTempFile("page", ".pdf", EzReceiptsApp.getInstance().getCacheDir());
        FileUtil.copyStream(spec.getSource().getInputStream(), new FileOutputStream(pdfFile), false, true);

        descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        renderer = new PdfRenderer(descriptor);
        PdfRenderer.Page page = renderer.openPage(spec.getPageIndex());
        try {
            int[] target = spec.getValues();
            float scale = Math.min((float) target[0] / page.getWidth(), (float) target[1] / page.getHeight());
            int width = Math.max(1, Math.round(page.getWidth() * scale));
            int height = Math.max(1, Math.round(page.getHeight() * scale));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // PDF pages have no background of their own.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            page.close();
        }
    }

    @Override
    public void close() {
        if (renderer != null) {
            renderer.close();
        }
        FileUtil.closeQuietly(descriptor);
        if (pdfFile != null) {
            pdfFile.delete();
        }
    }
}
