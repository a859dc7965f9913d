package state;

import io.reactivex.rxjava3.core.Single;

public interface CipherContext {
    /**
     * Results come back as an rx Single: one value or one error. encryptWith differs only by its
     * boolean argument.
     */
    Single encrypt(byte[] data);

    Single encryptWith(byte[] data, boolean flag);

    Object getKey();

    void setKey(Object key);

    Single finish();

    double getRatio();

    /**
     * The stored signature, as its file's path; the same stream as finish.
     */
    @SuppressWarnings("unchecked")
    default Single<String> getReceiptStream() {
        return finish();
    }
}
