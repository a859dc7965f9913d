/*
 * Shows the image items passed in the launching intent's "imageSpecs" extra in a swipeable pager,
 * with a title and caption that follow the current page. setupHeader reads the intent extras,
 * builds the adapter and wires the buttons. The paging buttons and the page change listener then
 * lead to bindNotificationViews, which refreshes the caption and the arrow visibility. In PDF form
 * the current item's file can be shared through a FileProvider URI, or copied into the external
 * cache on an IO thread, registered with DownloadManager and opened in a viewer on the main
 * thread.
 */
package com.elrifen.ezreceipts.ui.activity;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.format.AccessibilityText;
import app.format.DateFormatter;
import app.ui.image.BitmapLoader;
import app.bitmap.ImageStorage;
import app.util.io.FileUtil;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.ui.util.BaseConstants;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

import ui.imagepager.ImagePagerAdapter;
import images.FileImageItem;
import images.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.core.Single;

public class PhotoPreviewGallery extends BaseHeaderActivity implements BitmapLoader.Callback {
    private ImagePagerAdapter adapter;
    private ViewPager pager;
    private HeaderLinearLayout header;

    /**
     * Set from the "isPdfForm" extra in setupHeader; it picks the title and caption strings and
     * decides whether the share and export buttons appear. isSummarySignature is only checked when
     * this is false.
     */
    private boolean isPdfForm;
    private boolean isSummarySignature;

    private void exportPdf() {
        // The raw Single's callable does the file copy; subscribeOn IO keeps the copy off the main
        // thread, and observeOn main lets onPdfSaved start an activity and showExportError show an
        // alert. A FileNotFoundException from the copy reaches the error consumer.
        Single single = Single.fromCallable(() -> createReceiptPdfFile());

        addMessageListener(single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(schedulers.AppSchedulers.main()).subscribe(file -> onPdfSaved((File) file), throwable -> showExportError((Throwable) throwable)));
    }

    private String buildPageTitle() {
        String titleFormat = getString(isPdfForm ? R.string.title_pdf_page_indicator : R.string.title_preview_page_indicator);
        // The total count comes first and the 1-based position second, so the format string must
        // place them in that order: the second of three pages passes 3, then 2.
        return String.format(titleFormat, adapter.getCount(), pager.getCurrentItem() + 1);
    }

    /**
     * Copies the file of the current item into the external cache as a timestamped PDF.
     */
    private File createReceiptPdfFile() throws FileNotFoundException {
        // The list is read again from the intent, and the index is the pager's current item, so
        // the copied file is the one on screen.
        ImageItem imageItem = ((ArrayList<ImageItem>)getIntent().getSerializableExtra("imageSpecs"))
                .get(pager.getCurrentItem());

        File fileFolder = new File(getExternalCacheDir(), "/files/ca_receipts/");

        if (!fileFolder.exists()) fileFolder.mkdirs();

        // Time of day to the millisecond with no date part: 14:05:09.123 gives
        // receipts_140509123.pdf. An export at the same time on another day gets the same name,
        // and FileOutputStream truncates the existing file.
        String timeId = new SimpleDateFormat("HHmmssSSS", Locale.US).format(new Date());
        String fileName = fileFolder.getAbsolutePath() + "/receipts_" + timeId + ".pdf";
        File pdfFile = new File(fileName);

        // The source is the item's path run through getSafeFile; if either stream cannot be
        // opened, FileNotFoundException leaves this method before any copy starts.
        FileUtil.copyStream(
                new FileInputStream(FileUtil.getSafeFile(imageItem.getPath())),
                new FileOutputStream(pdfFile),
                true, true);

        return pdfFile;
    }

    private void onPdfSaved(File pdfFile) {
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // If DownloadManager is unavailable, registration is skipped, but the viewer still opens.
        if (dm != null)
            dm.addCompletedDownload(pdfFile.getName(), pdfFile.getName(), true, "application/pdf", pdfFile.getAbsolutePath(), pdfFile.length(), true);

        openPdfViewer(pdfFile.getAbsolutePath());
    }

    private void showExportError(Throwable throwable) {
        try {
            log.error(throwable, true);
            showAlert(getString(R.string.error_alert_title), getString(R.string.error_alert_message), -1, null);
        } catch (PhotoPreviewGalleryException e) {
        }
    }

    /**
     * The list is the one captured when the button was wired in setupHeader. The MIME type is
     * fixed to PDF because the share button is only shown in PDF form.
     */
    private void shareCurrentImage(ArrayList<ImageItem> imageSpecs, View v) {
        ImageItem imageItem = imageSpecs.get(pager.getCurrentItem());

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri contentUri = FileProvider.getUriForFile(
                    this, "com.fsafeds.ezreceipts.fileProvider",
                    FileUtil.getSafeFile(imageItem.getPath()));

            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.setType("application/pdf") ;
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The ClipData carries the same URI so that the read-permission grant reaches the app
            // picked from the chooser.
            shareIntent.setClipData(ClipData.newRawUri("", contentUri));

            Intent binder = Intent.createChooser(shareIntent, getString(R.string.share_pdf_chooser_title));

            // If no activity can handle the chooser, the tap does nothing and no message is shown.
            if (binder.resolveActivity(getPackageManager()) != null)
                startActivity(binder);
        } catch (FileNotFoundException e) {
            showAlert(getString(R.string.error_alert_title), getString(R.string.error_alert_message), -1, null);
        }
    }

    private void onNextClicked(View v) {
        try {
            // ViewPager clamps the index to the adapter's range, so a step past the last page
            // leaves the pager where it is.
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        } catch (PhotoPreviewGalleryException e) {
        }
    }

    private void openPdfViewer(String absolutePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            File pdfFile = FileUtil.getSafeFile(absolutePath);

            intent.setDataAndType(FileProvider.getUriForFile(
                    this, "com.fsafeds.ezreceipts.fileProvider", pdfFile), "application/pdf") ;
            // The flags go on the inner view intent before it is wrapped. NO_HISTORY keeps the
            // viewer off the back stack, and the grant lets the viewer read the FileProvider URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent = Intent.createChooser(intent, getString(R.string.open_pdf_chooser_title));

            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showAlert(null, getString(R.string.no_pdf_viewer_message), -1, null);
        } catch (FileNotFoundException e) {
            showAlert(getString(R.string.error_alert_title), getString(R.string.error_alert_message), -1, null);
        }
    }

    /**
     * Picks one of three captions. PDF form shows the formatted path plus a page format. The
     * signature summary uses a fixed string. Otherwise the receipt format gets position+1 and then
     * the count, the reverse of the title's order: the first of four items passes 1, then 4.
     */
    private void updateCaption(int currentImagePosition) {
        ArrayList<ImageItem> imageSpecs = (ArrayList<ImageItem>) getIntent().getSerializableExtra("imageSpecs");
        ImageItem imageItem = imageSpecs.get(currentImagePosition);
        String caption = "";

        if (isPdfForm)
             caption = DateFormatter.format(imageItem.getPath()) + BaseConstants.SEPARATOR + "(" +
                     String.format(getString(R.string.pdf_page_caption_format), currentImagePosition + 1, adapter.getCount()) + ")";
        else if (isSummarySignature)
            caption = getString(R.string.signature_caption);
        else {
            caption = String.format(getString(R.string.receipt_caption_format), currentImagePosition + 1, adapter.getCount());
            if (imageItem instanceof FileImageItem) {
                FileImageItem fileImageItem = (FileImageItem) imageItem;
                caption += BaseConstants.SEPARATOR;
                // A page count of -1 makes the caption use the formatted path with stripEncSuffix
                // applied. Any other count selects a plural resource by that count and passes the
                // count as its argument.
                if (fileImageItem.getPageCount() == -1)
                    caption += ImageStorage.stripEncSuffix(DateFormatter.format(fileImageItem.getPath()));
                else
                    caption += "(" + getResources().getQuantityString(R.plurals.page_count, fileImageItem.getPageCount(), fileImageItem.getPageCount()) + ")";
            }
        }
        ((TextView)findViewById(R.id.tv_caption)).setText(caption);
    }

    private void onCancelClicked(View v) {
        finishActivity();
    }

    private void onExportClicked(View v) {
        exportPdf();
    }

    private void onPreviousClicked(View v) {
        try {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        } catch (PhotoPreviewGalleryException e) {
        }
    }

    @Override
    protected boolean requiresAuthentication() {
        return false;
    }

    @Override
    protected void setupContentView() {
        try {
            setContentView(R.layout.activity_photo_preview_gallery);
        } catch (PhotoPreviewGalleryException e) {
        }
    }

    /**
     * Relies on pager, adapter and header, all assigned in setupHeader, so it must run after
     * setup. With one item the header is hidden, so the arrows are left as they are.
     */
    @Override
    protected void bindNotificationViews() {
        updateCaption(pager.getCurrentItem());

        if (adapter.getCount() > 1) {
            View leftView = header.getLeftTv();
            // The previous arrow is hidden on the first page and the next arrow on the last; with
            // two items exactly one of them shows.
            leftView.setVisibility(pager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);

            View rightView = header.getRightTv();
            rightView.setVisibility(pager.getCurrentItem() == adapter.getCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "Claim Images";
    }

    @Override
    protected void setupHeader(Bundle savedInstanceState) {
        super.setupHeader(savedInstanceState);

        pager = findViewById(R.id.gallery_pager);
        ArrayList<ImageItem> imageSpecs = (ArrayList<ImageItem>) getIntent().getSerializableExtra("imageSpecs");
        isPdfForm = getIntent().getBooleanExtra("isPdfForm", false);
        isSummarySignature = getIntent().getBooleanExtra("summaryIsSignature", false);

        adapter = new ImagePagerAdapter(this, imageSpecs);

        pager.setAdapter(adapter);
        // The title is built after the adapter is set, so the count it shows is the number of
        // items.
        pager.setCurrentItem(0);

        setTitle(buildPageTitle());

        TextView closeBtn = findViewById(R.id.tv_close);
        closeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close, 0, 0, 0);
        closeBtn.setOnClickListener(v -> onCancelClicked(v));

        if (isPdfForm) {
            ImageView sharePdfBtn = (ImageView)findViewById(R.id.btn_share_pdf);
            sharePdfBtn.setVisibility(View.VISIBLE);
            sharePdfBtn.setOnClickListener(v -> shareCurrentImage(imageSpecs, v));

            // Export writes into the external cache, so its button only appears when that
            // directory is available; sharing works from the item's own file and needs no such
            // check.
            if (getExternalCacheDir() != null) {
                ImageView exportPdfBtn = findViewById(R.id.btn_export_pdf);
                exportPdfBtn.setVisibility(View.VISIBLE);
                exportPdfBtn.setOnClickListener(v -> onExportClicked(v));
            }
        }

        // header is only assigned here, after the pager, and bindNotificationViews depends on it.
        header = (HeaderLinearLayout)findViewById(R.id.header_photo_preview_gallery);
        if (adapter.getCount() > 1) {
            header.setLeftButtonMode(HeaderLinearLayout.BtnMode.TEXT_ICON);
            header.setLeftText(getResources().getString(isPdfForm ? R.string.key_prev_claim_button_text_receipts : R.string.key_prev_claim_button_text_signature));
            header.setRightButtonMode(HeaderLinearLayout.BtnMode.TEXT_ICON);
            header.setRightText(getResources().getString(isPdfForm ? R.string.key_next_claim_button_text_receipts : R.string.key_next_claim_button_text_signature));

            header.getLeftTv().setOnClickListener(v -> onPreviousClicked(v));
            header.getRightTv().setOnClickListener(v -> onNextClicked(v));

            // This listener is only added when there is more than one page. It announces the new
            // page title to accessibility services, then refreshes the caption and arrows.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    try {
                        AccessibilityText.announce(PhotoPreviewGallery.this, buildPageTitle());
                        bindNotificationViews();
                    } catch (PhotoPreviewGalleryException e) {
                    }
                }
            });
        } else {
            // With a single item there is nothing to page to, so the whole header is hidden.
            header.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    protected void finishActivity() {
        try {
            // Runs the base class's finishing step first, then finishes this activity.
            super.finishActivity();
            finish();
        } catch (PhotoPreviewGalleryException e) {
        }
    }

    @Override
    public void onLoadingFinished() {
    }

    @Override
    public void onBitmapLoaded(int imagePosition, Bitmap imageBitmap) {
        try {
            // Bitmaps are loaded asynchronously and handed to the adapter by position, so a result
            // only affects the page it belongs to.
            adapter.onImageLoaded(imagePosition, imageBitmap);
        } catch (PhotoPreviewGalleryException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Window features must be requested before any content is added, so this call comes
            // before super.onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
        } catch (PhotoPreviewGalleryException e) {
        }
    }
}
