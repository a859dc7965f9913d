package app.codec;

import app.codecmodel.CodecInput;
import app.codecmodel.CodecOptions;
import app.decoding.DecodeResult;

import java.io.IOException;

import io.reactivex.rxjava3.core.Single;

public interface CodecService {
    Single decodeBytes(byte[] value);
    Single decodeWithOptions(CodecInput context, CodecOptions options);
    Single decodeString(String value);
    DecodeResult decodeResult(byte[] barcode, CodecOptions options) throws IOException;
    void release();
    Single encodeBytes(byte[] raw);
}
