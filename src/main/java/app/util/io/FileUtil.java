/*
 * Static file helpers: PDF header and password checks, stream copying, and creating or deleting
 * files confined to the app's internal files, external files and external cache directories.
 * getSafeFile is the gate: validatePrivatePath accepts a path only under one of those roots, and
 * getSafeFile then creates missing parent directories. resolveFile, createUniqueFileIn and both
 * delete methods route through it. openAsset opens only listed asset names and returns a decrypted
 * stream. Checked I/O and reflection exceptions are rethrown unchecked through sneakyThrow.
 */
package app.util.io;

import android.content.res.AssetManager;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.google.firebase.crashlytics.ktx.KeyValueBuilder$1;
import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.feature.common.import_data.entity.InvalidPdfException;
import com.elrifen.ezreceipts.util.file.FileWriteIOException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;

import crypto.CipherStreams;
import logging.LoggerFactory;
import logging.Logger;

import org.apache.commons.io.FilenameUtils;

public class FileUtil {

  private static final Logger LOG;

  private static final int DEFAULT_BUFFER_SIZE = 4096;

  private static void expectByte(int read, int expected) throws InvalidPdfException {
    if (read != expected) {
      throw new InvalidPdfException("PDF file corrupt or not a PDF.");
    }
  }

  /**
   * Consumes up to four bytes and requires them to be %PDF; the stream is not reset, so later
   * reads start after the header.
   */
  public static void validatePdfHeader(InputStream inputStream) throws IOException {
    int headerLength = 0;

    while (headerLength < 4) {
      int read = inputStream.read();

      // End of stream before any byte means an empty file; end after one to three bytes means a
      // truncated header.
      if (read == -1) {
        final String msg = headerLength == 0 ? "Zero size file." :
            "PDF file corrupt or not a PDF.";

        throw new InvalidPdfException(msg);
      }

      headerLength++;

      if (headerLength == 1) {
        expectByte(read, '%');
      } else if (headerLength == 2) {
        expectByte(read, 'P');
      } else if (headerLength == 3) {
        expectByte(read, 'D');
      } else if (headerLength == 4) {
        expectByte(read, 'F');
      }
    }
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Copies in 4096-byte chunks. The input is always closed afterwards, while an unbuffered output
   * is only flushed and stays open for the caller.
   */
  public static void copyStream(InputStream inputStream, OutputStream outputStream,
      boolean wrapOutputExceptions,
      boolean bufferOutput) {
    try {
      inputStream = new BufferedInputStream(inputStream, DEFAULT_BUFFER_SIZE);

      // a buffered output stream is also closed once the copy is done
      if (bufferOutput) {
        outputStream = new BufferedOutputStream(outputStream, DEFAULT_BUFFER_SIZE);
      }

      byte[] array = new byte[DEFAULT_BUFFER_SIZE];
      try {
        for (int read; (read = inputStream.read(array)) != -1; ) {

          // With wrapOutputExceptions a write failure surfaces as FileWriteIOException, while read
          // failures keep their original IOException.
          if (wrapOutputExceptions) {
            try {
              outputStream.write(array, 0, read);
            } catch (IOException e) {
              throw new FileWriteIOException(e);
            }
          } else {
            outputStream.write(array, 0, read);
          }
        }
        // Flushing explicitly, not only in close, lets a failure of the final write propagate
        // instead of being swallowed by closeQuietly.
        outputStream.flush();
      } finally {
        closeQuietly(inputStream);
        if (bufferOutput) {
          closeQuietly(outputStream);
        }
      }
    } catch (IOException e) {
      // Rethrown unchecked, so the method declares no IOException yet callers still receive it.
      throw sneakyThrow(e);
    }
  }

  /**
   * Example: dir plus a.pdf becomes dir/a.pdf joined with the platform separator, then checked
   * against the allowed roots.
   */
  public static File resolveFile(File basePath, String fileName) throws FileNotFoundException {
    return getSafeFile(basePath + File.separator + fileName);
  }

  public static File getSafeFile(String path) throws FileNotFoundException {
    LOG.e("Creating new file or folder with path = " + path);

    // validate
    String canonicalPath = validatePrivatePath(path);
    // A null result means the path lies under none of the accepted roots.
    if (canonicalPath == null) {
      throw new FileNotFoundException("Unable to create file or folder, the path could not be"
          + " accessed or it is not descending for the app's private directories");
    }

    File file = new File(path);

    // Parent directories are created even when the caller only wants to delete; the file itself is
    // never created here.
    File directory = file.getParentFile();
    directory.mkdirs();

    return file;
  }

  private static File createUniqueFile(String baseName, String extension, File basePath)
      throws FileNotFoundException {
    // Each call builds a new generator seeded from 20 fresh seed bytes.
    Random random = new SecureRandom(SecureRandom.getSeed(20));
    int randomInt = random.nextInt();

    // Example: base a, extension .pdf and random -42 give a___-42.pdf; padRight makes the base at
    // least three characters, and the random int can be negative.
    String uniqueName = basePath + "/" + padRight(baseName, 3) + "_" + randomInt + extension;

    return getSafeFile(uniqueName);
  }

  public static File createUniqueFileIn(File dir, String fileName) throws IOException {
    if (!dir.isDirectory()) {
      throw new IOException("Destination is not a directory.");
    }

    if (fileName == null || fileName.isEmpty()) {
      throw new IOException(String.format("Invalid file name [%s].", fileName));
    }

    File candidate = resolveFile(dir, fileName);
    // Only an existing name triggers the random suffix; otherwise the requested name is returned
    // as is.
    if (candidate.exists()) {
      String extension = "";
      // Example: scan.v2.pdf splits at the last dot into scan.v2 and .pdf, while notes has no dot
      // and keeps an empty extension.
      int dotIdx = fileName.lastIndexOf(".");
      String baseName;
      if (dotIdx == -1) {
        baseName = fileName;
      } else {
        baseName = fileName.substring(0, dotIdx);
        extension = fileName.substring(dotIdx);
      }

      candidate = createUniqueFile(baseName, extension, dir);
    }

    return candidate;
  }

  /**
   * Two calls in the same millisecond return the same name.
   */
  public static String generateImageName() {
    return "IMG" + System.currentTimeMillis();
  }

  public static boolean deleteFileOrFolder(String fileOrFolder) {

    File file;
    try {
      file = getSafeFile(fileOrFolder);
    } catch (FileNotFoundException e) {
      LOG.d(e, true);
      return false;
    }

    // Children go first because File.delete fails on a non-empty directory; deleteChildren calls
    // back here, so the tree is removed depth first.
    if (file.isDirectory()) {
      deleteChildren(fileOrFolder);
    }
    if (file.exists()) {
      boolean result = file.delete();
      LOG.e("delete fileOrFolder " + fileOrFolder + " success: " + result);
      return result;
    }
    // Also reached when the path exists nowhere; a rejected path returned false above.
    return false;
  }

  public static void deleteChildren(String fileOrFolder) {

    File file;
    try {
      file = getSafeFile(fileOrFolder);
    } catch (FileNotFoundException e) {
      LOG.d(e, true);
      return;
    }

    if (file.isDirectory()) {
      // listFiles returns null on an I/O error, and then nothing is deleted.
      File[] children = file.listFiles();
      if (children != null) {
        for (File child : children) {
          deleteFileOrFolder(child.getAbsolutePath());
        }
      }
    }
  }

  /**
   * Pads with underscores up to desiredSize; longer strings pass through. Example: ab with 3
   * becomes ab_.
   */
  private static String padRight(String string, int desiredSize) {
    if (string.length() >= desiredSize) {
      return string;
    }
    StringBuilder result = new StringBuilder(string);
    for (int i = 0; i < desiredSize - string.length(); i++) {
      result.append("_");
    }
    return result.toString();
  }

  /**
   * Constructing a PdfRenderer is the probe, and success means no password is needed. Only a
   * SecurityException whose message contains password required yields true; an IOException, an
   * unopenable file or any other message yields false.
   */
  public static boolean isPasswordProtectedPdf(File pdfFile) {
    ParcelFileDescriptor pfd = null;
    try {
      pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
      //noinspection unused
      PdfRenderer renderer = new PdfRenderer(pfd);
      return false;
    } catch (SecurityException e) {
      //Encrypted PDFs
      String message = e.getMessage();
      if (message != null && message.contains("password required")) {
        return true;
      }
    } catch (IOException ignored) {
    } finally {
      // pfd is still null if open failed, which closeQuietly ignores.
      FileUtil.closeQuietly(pfd);
    }

    return false;
  }

  /**
   * Only names listed in assetNames are opened; any other name throws RuntimeException before the
   * AssetManager is touched.
   */
  public static InputStream openAsset(String asset) {
    String fileName = findAssetPath(asset);
    if (fileName == null) {
      throw new RuntimeException("Unable to access asset " + asset);
    }
    try {
      AssetManager manager = EzReceiptsApp.getInstance().getAssets();
      // the asset class and its open method are looked up by encoded names
      Class<?> assetClass = Class.forName(KeyValueBuilder$1.toString("", 3));
      Method open = assetClass.getMethod(KeyValueBuilder$1.toString("", 163), String.class);
      // The reflected method is invoked with the file name on the app's AssetManager, and its
      // stream is wrapped by CipherStreams.openDecrypted, so callers read decrypted content.
      return CipherStreams.openDecrypted((InputStream) open.invoke(manager, fileName));
    } catch (IOException inner) {
      throw new RuntimeException("Can't open asset: " + asset, inner);
    } catch (ReflectiveOperationException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * File.renameTo signals failure through its return value, not an exception.
   */
  public static boolean renameFile(File fromFile, File toFile) {
    boolean success;
    success = fromFile.renameTo(toFile);
    LOG.e("Renamed " + success + ": " + fromFile.getAbsolutePath()
        + "" + toFile.getAbsolutePath());
    return success;
  }

  /**
   * Exact, case-sensitive match; returns the listed name or null.
   */
  private static String findAssetPath(String asset) {
    String ret = null;
    for (String candidate : assetNames) {
      if (asset.equals(candidate)) {
        ret = candidate;
      }
    }
    return ret;
  }

  /**
   * Static fields are initialized during class initialization, so this array is set before any
   * static method runs even though it is declared after its users.
   */
  private static final String[] assetNames = new String[]{
      "run_modes.xml",
      "rsa_key/rsa_public.pem"
  };

  /**
   * Normalizing resolves dot segments before the prefix checks against the normalized internal
   * files, external files and external cache directories. An external root that is unavailable
   * (null) is skipped. Returns the path unchanged on a match, else null.
   */
  private static String validatePrivatePath(String path) {
    String normalizedPath = FilenameUtils.normalize(path);

    String privateFilesFolderPath =
        FilenameUtils.normalize(EzReceiptsApp.getInstance().getFilesDir().getAbsolutePath());
    boolean isPrivateFolder = normalizedPath.startsWith(privateFilesFolderPath);

    File externalFilesDir = EzReceiptsApp.getInstance().getExternalFilesDir(null);
    String externalFilesPath = null;
    if (externalFilesDir != null) {
      externalFilesPath = FilenameUtils.normalize(externalFilesDir.getAbsolutePath());
    }

    boolean isPrivateExternalFolder =
        (externalFilesPath != null) && (normalizedPath.startsWith(externalFilesPath));

    File externalCacheDir = EzReceiptsApp.getInstance().getExternalCacheDir();
    String externalCachePath = null;
    if (externalCacheDir != null) {
      externalCachePath = FilenameUtils.normalize(externalCacheDir.getAbsolutePath());
    }
    boolean isExternalCacheDir =
        (externalCachePath != null) && (normalizedPath.startsWith(externalCachePath));

    if (isPrivateFolder || isPrivateExternalFolder || isExternalCacheDir) {
      return path;
    }
    return null;
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }


  static {
    // LOG is assigned here, after the other static fields are initialized.
    LOG = LoggerFactory.getInstance().getLogger(FileUtil.class);
  }
}
