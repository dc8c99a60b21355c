/*
 * Wraps a single string id as a protobuf-lite message, which EpisodeData embeds once for each
 * entry in its repeated credits field 13. The id is field 1 and is written only when non-empty, so
 * an empty id encodes to zero bytes. dynamicMethod answers the runtime's requests, and a frozen
 * DEFAULT_INSTANCE seeds Builder and the lazily created parser.
 */
package app.episode.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EpisodeIdRequest extends
    GeneratedMessageLite<EpisodeIdRequest, EpisodeIdRequest.Builder> implements
    EpisodeIdRequestOrBuilder {
  /**
   * id_ starts as "" and must stay non-null, because writeTo, getSerializedSize and VISIT all call
   * isEmpty on it.
   */
  public EpisodeIdRequest() {
    id_ = "";
  }

  public String id_;

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!id_.isEmpty()) {
      output.writeString(1, id_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 in memoizedSerializedSize means the size has not been computed yet. For
    // example, an id of "A12" gives 1 tag byte + 1 length byte + 3 = 5.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!id_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, id_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new EpisodeIdRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is no repeated field to freeze, so nothing needs doing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        EpisodeIdRequest other = (EpisodeIdRequest) arg1;
        // An empty id on either side counts as absent.
        id_ = visitor.visitString(!id_.isEmpty(), id_,
            !other.id_.isEmpty(), other.id_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Other tags are skipped with skipField, and a false result also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1, length-delimited (1 << 3 | 2). If the field appears more than
              // once in the stream, the last occurrence is kept.
              case 10: {
                String s = input.readStringRequireUtf8();

                id_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both exception kinds are rethrown unchecked. An IOException is first wrapped in
            // InvalidProtocolBufferException with its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
        // falls through: merging answers with the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Checked again under the class lock so that only one parser is ever created.
        if (PARSER == null) {    synchronized (EpisodeIdRequest.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<EpisodeIdRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final EpisodeIdRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EpisodeIdRequest();
    // Frozen once at class load. GET_DEFAULT_INSTANCE returns this same object.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile Parser<EpisodeIdRequest> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        EpisodeIdRequest, Builder> implements
      EpisodeIdRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
