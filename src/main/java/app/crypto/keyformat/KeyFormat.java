/*
 * A protobuf lite message with two int fields, key size (field 2) and version (field 3), built on
 * Tink's shaded protobuf runtime. A single default instance is created and registered when the
 * class loads. Builders, parsing and the generic dispatch method all start from that instance, and
 * the parser is created lazily on first request.
 */
package app.crypto.keyformat;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.u_2;

import enums.EnumOrdinals;

public final class KeyFormat extends GeneratedMessageLite {

  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  public static final int VERSION_FIELD_NUMBER = 3;
  private static final KeyFormat DEFAULT_INSTANCE;
  /**
   * The field is volatile so that the double-checked creation in i publishes a fully built parser
   * to other threads.
   */
  private static volatile Parser PARSER;
  private int keySize_;
  private int version_;

  static {
    KeyFormat keyFormat = new KeyFormat();
    DEFAULT_INSTANCE = keyFormat;
    // Registration happens at class load, before any parse or builder call can look the class up
    // by type.
    GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, keyFormat);
  }

  /**
   * The value is written straight to the field with no range check, so zero or a negative size is
   * stored as given.
   */
  public static void setKeySize(KeyFormat keyFormat, int value) {
    keyFormat.keySize_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static KeyFormat parseFrom(ByteString data, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return (KeyFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }

  @Override
  public final Object i(int methodToInvoke) {
    // The runtime's method code is first mapped through EnumOrdinals, so the cases follow that
    // ordinal, not the raw argument.
    int n = EnumOrdinals.ordinal(methodToInvoke);
    switch (n) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The runtime reads the fields by these names, so they must match the Java field names
        // exactly.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
      case 3:
        return new KeyFormat();
      case 4:
        return new Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          // The second null check inside the lock stops two threads from each creating a parser.
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new u_2();
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final int getKeySize() {
    return keySize_;
  }
}
