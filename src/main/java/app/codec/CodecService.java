/*
 * Declares a codec contract: Single-returning decode and encode operations over bytes or strings,
 * a synchronous decode that can throw IOException, and release.
 */
package app.codec;

import entity.DataType;
import entity.ImportData;
import app.decoding.DecodeResult;

import java.io.IOException;

import io.reactivex.rxjava3.core.Single;

public interface CodecService {
    Single decodeBytes(byte[] value);
    Single decodeWithOptions(ImportData context, DataType options);
    Single decodeString(String value);
    DecodeResult decodeResult(byte[] barcode, DataType options) throws IOException;
    void release();
    Single encodeBytes(byte[] raw);
}
