/*
 * Decides where receipt images and the generated PDF live on device storage, and moves claim
 * images between those places. A static initializer fixes paths under the app's internal files
 * directory. The submitted folders sit under external app storage and resolve to null when that
 * storage is unavailable. Directory getters create folders on demand; when creation fails they log
 * it and still return the File. Claim images move by copying each file into a target folder, then
 * swapping the claim's file list and deleting whichever set is no longer used. The Claim passed in
 * is changed in place.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.bean.Claim;
import com.elrifen.ezreceipts.bean.FileItem;
import com.elrifen.ezreceipts.util.file.DataImportManager$ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.io.FileUtil;
import logging.Logger;
import logging.LoggerFactory;

public class ImageStorage {
    public static File cameraDir;
    private static File hccrDir;
    private static File importedDir;
    private static Logger log;
    public static File pendingDir;
    private static String pdfPath;

    static {
        // Paths are computed once, at class load, from EzReceiptsApp's Context, so the application
        // instance must exist before any member here is used; no directory is created at this
        // point.
        try {
            log = LoggerFactory.getInstance().getLogger(ImageStorage.class);
            Context context = EzReceiptsApp.getInstance();
            StringBuilder sb = new StringBuilder();
            sb.append(context.getFilesDir());
            sb.append("/pdf/receipts.pdf");
            pdfPath = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(context.getFilesDir());
            sb2.append("/images/hccr");
            hccrDir = new File(sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append(context.getFilesDir());
            sb3.append("/images/imported");
            importedDir = new File(sb3.toString());
            StringBuilder sb4 = new StringBuilder();
            sb4.append(context.getFilesDir());
            sb4.append("/images/pending_v2");
            pendingDir = new File(sb4.toString());
            StringBuilder sb5 = new StringBuilder();
            sb5.append(context.getFilesDir());
            sb5.append("/camera");
            cameraDir = new File(sb5.toString());
        } catch (DataImportManager$ParseException e) {
        }
    }

    /**
     * Copies source into folder under a name that FileUtil makes unique, so an existing file there
     * is not overwritten, and returns the new File. A null folder is rejected with
     * IllegalArgumentException, and a folder that is not a directory with IOException, before
     * anything is written.
     */
    private static File copyFile(File source, File folder) throws IOException {
        if (folder == null) {
            throw new IllegalArgumentException("Folder cannot be null.");
        } else if (!folder.isDirectory()) {
            throw new IOException("Destination is not a folder.");
        } else {
            File destination = FileUtil.createUniqueFileIn(folder, source.getName());
            Logger logger;
            String format;
            if (Integer.parseInt("0") != 0) {
                destination = null;
                logger = null;
                format = null;
            } else {
                logger = log;
                format = "Destination file is [%s].";
            }
            Object[] args = new Object[1];
            args[0] = destination.getAbsolutePath();
            logger.debug(String.format(format, args));
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(source);
                FileUtil.copyStream(inputStream, new FileOutputStream(destination), true, true);
                log.debug("Copy success.");
            } catch (IOException e) {
                // A failed copy deletes the partial destination before rethrowing, so no
                // half-written file stays in the folder and the caller still gets the original
                // IOException.
                FileUtil.deleteFileOrFolder(destination.getAbsolutePath());
                throw e;
            } finally {
                // The input stream is closed here whether the copy succeeds or fails.
                FileUtil.closeQuietly(inputStream);
            }
            return destination;
        }
    }

    /**
     * Deletes what is inside the imported folder through FileUtil.deleteChildren; getImportedDir
     * creates the folder first if it is missing.
     */
    public static void clearImported() {
        try {
            FileUtil.deleteChildren(getImportedDir().getAbsolutePath());
        } catch (DataImportManager$ParseException e) {
        }
    }

    /**
     * Reads only the image dimensions from the stream and always closes the stream, so the stream
     * cannot be reused afterwards.
     */
    public static BitmapFactory.Options decodeBounds(InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        String flag = "0";
        int step;
        String state;
        if (Integer.parseInt("0") != 0) {
            step = 7;
            state = "0";
            options = null;
        } else {
            // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight without
            // allocating pixels, which is why the return value of decodeStream is ignored.
            options.inJustDecodeBounds = true;
            state = "41";
            step = 9;
        }
        if (step != 0) {
            BitmapFactory.decodeStream(inputStream, null, options);
        } else {
            flag = state;
        }
        // flag is still "0" here because step was nonzero, so the stream is closed after each
        // decode.
        if (Integer.parseInt(flag) == 0) {
            FileUtil.closeQuietly(inputStream);
        }
        // BitmapFactory reports -1 dimensions when it cannot read the header, so a stream that is
        // not an image gives null instead of options.
        if (options.outWidth != -1 && options.outHeight != -1) {
            return options;
        }
        return null;
    }

    public static BitmapFactory.Options readBounds(String path) {
        BitmapFactory.Options options = null;
        try {
            // Returns null after logging when the file cannot be opened, and also when its
            // contents are not a decodable image.
            options = decodeBounds(new FileInputStream(FileUtil.getSafeFile(path)));
        } catch (FileNotFoundException e) {
            log.logException(e, true);
        }
        return options;
    }

    public static File getHccrDir() {
        File file = hccrDir;
        // Creation is tried only when the folder is missing; a failed mkdirs is logged and the
        // File is returned anyway, so later writes into it would fail.
        if (!file.exists() && !file.mkdirs()) {
            log.error("Failed trying to create the directories");
        }
        return file;
    }

    public static String getPdfPath() {
        try {
            // Makes the pdf folder exist so that receipts.pdf can be written at the returned path;
            // the result of mkdirs is not checked.
            new File(pdfPath).getParentFile().mkdirs();
            return pdfPath;
        } catch (DataImportManager$ParseException e) {
            return null;
        }
    }

    private static File getExternalDir() {
        File file = null;
        try {
            // getExternalFilesDir(null) returns null when shared storage is unavailable, and the
            // submitted getters below treat that as having no folder.
            return EzReceiptsApp.getInstance().getExternalFilesDir(null);
        } catch (DataImportManager$ParseException e) {
            return file;
        }
    }

    public static File getImportedDir() {
        File file = importedDir;
        if (!file.exists() && !file.mkdirs()) {
            log.error("Failed trying to create the directories");
        }
        return file;
    }

    public static File getSubmittedDir() {
        File externalDir = getExternalDir();
        // Returns the path without creating the folder.
        return externalDir == null ? null : new File(externalDir + "/images/submitted");
    }

    /**
     * One pending folder per user name, created under pending_v2 when missing.
     */
    private static File getPendingFolder(String userName) {
        try {
            File file = new File(pendingDir, userName);
            if (!file.exists() && !file.mkdirs()) {
                log.error("Failed trying to create the directories");
            }
            return file;
        } catch (DataImportManager$ParseException e) {
            return null;
        }
    }

    public static File getSubmittedV2Dir() {
        File file = null;
        try {
            File externalDir = getExternalDir();
            if (externalDir != null) {
                file = new File(externalDir + "/images/submitted_v2");
            }
            return file;
        } catch (DataImportManager$ParseException e) {
            return null;
        }
    }

    private static File getSubmittedFolder(String userName, String claimFormId) {
        File submittedV2Dir = getSubmittedV2Dir();
        if (submittedV2Dir == null) {
            return null;
        }
        // Layout is submitted_v2/userName/claimFormId; the folder is created if missing and, as in
        // the other getters, returned even when mkdirs fails.
        File file = new File(submittedV2Dir + File.separator + userName, claimFormId);
        if (file.exists()) {
            return file;
        }
        if (file.mkdirs()) {
            return file;
        }
        log.error("Failed trying to create the directories");
        return file;
    }

    public static File findSubmittedFolder(String userName, String claimFormId) {
        File file = null;
        try {
            File submittedV2Dir = getSubmittedV2Dir();
            if (submittedV2Dir != null) {
                // Builds the same path as getSubmittedFolder but never creates directories; the
                // result is null only when external storage is unavailable.
                file = new File(submittedV2Dir + File.separator + userName, claimFormId);
            }
        } catch (DataImportManager$ParseException e) {
        }
        return file;
    }

    /**
     * Ignores a trailing "_enc" and lowercases only the name. For "Photo.JPG_enc" and "jpg" the
     * name becomes "photo.jpg", which ends with ".jpg", so the result is true. The extension
     * argument is not lowercased, so "JPG" would not match, and it is passed without the dot.
     */
    public static boolean hasExtension(String fileName, String extension) {
        String stripped = stripEncSuffix(fileName);
        int step;
        StringBuilder sb;
        if (Integer.parseInt("0") != 0) {
            step = 9;
            sb = null;
        } else {
            stripped = stripped.toLowerCase();
            sb = new StringBuilder();
            step = 14;
        }
        if (step != 0) {
            sb.append(".");
        }
        return stripped.endsWith(sb.append(extension).toString());
    }

    /**
     * Copies a claim's images into the user's pending folder with rollback: if any copy fails, the
     * claim keeps its original files and false is returned.
     */
    public static boolean moveImportedToPending(Claim claim) {
        try {
            log.debug("Move imported images to pending.");
            return copyClaimImages(claim, getPendingFolder(claim.getUserName()), true);
        } catch (DataImportManager$ParseException e) {
            return false;
        }
    }

    /**
     * Copies pending images into this claim form's submitted folder without rollback, and ignores
     * the success result. When external storage is unavailable, nothing is copied or deleted.
     */
    public static void moveToSubmitted(Claim claim) {
        Logger logger = log;
        String userName;
        if (Integer.parseInt("0") != 0) {
            userName = null;
        } else {
            logger.debug("Move pending images to submitted.");
            userName = claim.getUserName();
        }
        File file = getSubmittedFolder(userName, String.valueOf(claim.getClaimFormId()));
        if (file != null) {
            copyClaimImages(claim, file, false);
        }
    }

    /**
     * Returns false if even one image failed to copy. file must be an existing directory, because
     * every copy goes through copyFile.
     */
    private static boolean copyClaimImages(Claim claim, File file, boolean rollbackOnFailure) {
        List<FileItem> list;
        Object[] array;
        StringBuilder sb;
        Logger logger;
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 4;
            list = null;
        } else {
            // Integer.parseInt of "0" is zero, so list holds the claim's file items and the next
            // branch sets logger and sb.
            list = claim.getFiles().getFileItems();
            step = 10;
        }
        if (step != 0) {
            logger = log;
            sb = new StringBuilder();
        } else {
            list = null;
            sb = null;
            logger = null;
        }
        sb.append("Images: ");
        array = list.toArray(new FileItem[list.size()]);
        logger.debug(sb.append(Arrays.toString(array)).toString());
        List<FileItem> failed = new ArrayList<>();
        List<FileItem> copied = new ArrayList<>();
        boolean success = true;
        for (FileItem fileItem : list) {
            // Each item is copied on its own, so one failure does not stop the loop for the rest.
            try {
                Logger logger2 = log;
                Object[] objArr = Integer.parseInt("0") != 0 ? null : new Object[2];
                objArr[0] = fileItem.getPath();
                objArr[1] = file.getAbsolutePath();
                logger2.debug(String.format("Copying photo [%s] to [%s]", objArr));
                copied.add(new FileItem(copyFile(FileUtil.getSafeFile(fileItem.getPath()), file).getAbsolutePath()));
            } catch (IOException e) {
                Logger logger3 = Integer.parseInt("0") != 0 ? null : log;
                Object[] objArr2 = null;
                if (Integer.parseInt("0") == 0) {
                    objArr2 = new Object[2];
                    objArr2[0] = fileItem;
                    objArr2[1] = file.getAbsolutePath();
                }
                logger3.error(String.format("Cannot copy photo [%s] to [%s]", objArr2));
                success = false;
                failed.add(fileItem);
            }
        }
        // With rollback and any failure, the copies are deleted and the claim keeps its originals;
        // otherwise the claim takes the copies and the originals are deleted.
        if (rollbackOnFailure) {
            // Example: three images with one failure under rollback leave list holding the two
            // copies; the loop below deletes them and the method returns false.
            if (!failed.isEmpty()) {
                list = copied;
            } else {
                claim.getFiles().setFiles(copied);
            }
        } else {
            // Without rollback, the new list holds only the items that copied, so an item that
            // failed is no longer listed on the claim.
            claim.getFiles().setFiles(copied);
        }
        // list points either to the copies or to the claim's previous items, depending on the
        // branch taken above.
        for (FileItem fileItem2 : list) {
            FileUtil.deleteFileOrFolder(fileItem2.getPath());
        }
        return success;
    }

    /**
     * Removes a four-character "_enc" suffix, so "scan.jpg_enc" becomes "scan.jpg"; any other name
     * comes back unchanged.
     */
    public static String stripEncSuffix(String name) {
        try {
            return name.endsWith("_enc") ? name.substring(0, name.length() - 4) : name;
        } catch (DataImportManager$ParseException e) {
            return null;
        }
    }
}
