/*
 * Builds and holds a ChaCha20-Poly1305 AEAD key for Tink. It holds a 32-byte secret, the
 * parameters for its output-prefix variant, an optional key id and the ciphertext prefix derived
 * from them. The static factory is the only way to get an instance. It checks that an id is
 * present exactly when the variant uses a prefix and that the key is 32 bytes, then computes the
 * prefix once and stores it. Getters return the stored values, and key comparison looks at the
 * parameters, the secret bytes and the id.
 */
package aead;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AeadKey;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters.Variant;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

public final class ChaCha20Poly1305Key extends AeadKey {
  private final ChaCha20Poly1305Parameters parameters;
  private final SecretBytes key;
  private final Bytes outputPrefix;
  /**
   * Null exactly when the variant is NO_PREFIX, as create enforces.
   */
  private final Integer idRequirement;
  /**
   * Private so that every instance has passed the checks in create.
   */
  private ChaCha20Poly1305Key(
      ChaCha20Poly1305Parameters parameters, SecretBytes key, Bytes outputPrefix, Integer idRequirement) {
    this.parameters = parameters;
    this.key = key;
    this.outputPrefix = outputPrefix;
    this.idRequirement = idRequirement;
  }

  public static ChaCha20Poly1305Key create(Variant variant, SecretBytes key, Integer idRequirement)
      throws GeneralSecurityException {

    if (variant != Variant.NO_PREFIX && idRequirement == null) {
      throw new GeneralSecurityException("For given Variant " + variant + " the value of idRequirement must be non-null");
    }
    if (variant == Variant.NO_PREFIX && idRequirement != null) {
      throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
    }
    // Runs after the id rules, so a NO_PREFIX call that supplies an id fails on the id even if the
    // key length is also wrong.
    if (key.size() != 32) {
      throw new GeneralSecurityException(
          "ChaCha20Poly1305 key must be constructed with key of length 32 bytes, not "
              + key.size());
    }
    ChaCha20Poly1305Parameters parameters = ChaCha20Poly1305Parameters.create(variant);
    return new ChaCha20Poly1305Key(
        parameters, key, buildPrefix(parameters, idRequirement), idRequirement);
  }

  // Prefix is empty for NO_PREFIX, otherwise a start byte followed by the 4-byte id.
  private static Bytes buildPrefix(ChaCha20Poly1305Parameters parameters, Integer idRequirement) {
    if (parameters.getVariant() == Variant.NO_PREFIX) {
      return Bytes.copyFrom(new byte[0]);
    } else if (parameters.getVariant() == Variant.CRUNCHY) {
      // ByteBuffer writes the int big-endian, so id 0x01020304 gives 00 01 02 03 04 here and 01 01
      // 02 03 04 in the TINK branch.
      return Bytes.copyFrom(
          ByteBuffer.allocate(5)
              .put((byte) 0)
              .putInt(idRequirement)
              .array());
    } else if (parameters.getVariant() == Variant.TINK) {
      return Bytes.copyFrom(
          ByteBuffer.allocate(5)
              .put((byte) 1)
              .putInt(idRequirement)
              .array());
    } else {
      throw new IllegalStateException("Unknown Variant: " + parameters.getVariant());
    }
  }

  @Override
  public Bytes getOutputPrefix() {
    return outputPrefix;
  }

  @Override
  public ChaCha20Poly1305Parameters getParameters() {
    return parameters;
  }

  @Override
  public Integer getIdRequirementOrNull() {
    return idRequirement;
  }

  // Equal when the parameters, the key bytes and the id all match.
  @Override
  public boolean equalsKey(Key o) {
    if (!(o instanceof ChaCha20Poly1305Key)) {
      return false;
    }
    ChaCha20Poly1305Key that = (ChaCha20Poly1305Key) o;
    // The stored prefix is left out because it follows from the parameters and the id.
    return that.parameters.equals(parameters)
        && that.key.equalsSecretBytes(key)
        && java.util.Objects.equals(that.idRequirement, idRequirement);
  }
}
