/*
 * Holds one episode record as a protobuf-lite message with twelve scalar fields and a repeated
 * list of EpisodeIdRequest credits, and encodes and decodes it in the protobuf wire format.
 * writeTo and getSerializedSize walk the fields in the same order and skip each field still at its
 * default, so the two must be changed together. dynamicMethod is the switch through which the lite
 * runtime asks for new instances, merging, stream parsing, freezing and the parser.
 * DEFAULT_INSTANCE is built and frozen once at class load and is the prototype for Builder and the
 * parser.
 */
package app.episode.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.io.IOException;

public final class EpisodeData extends
    GeneratedMessageLite<EpisodeData, EpisodeData.Builder> implements
    EpisodeDataOrBuilder {
  /**
   * Every string starts as "" and credits_ starts as the shared empty list. The stream merge swaps
   * that list for mutableCopy(credits_) before its first add while it is not modifiable.
   */
  public EpisodeData() {
    uniqueId_ = "";
    title_ = "";
    summary_ = "";
    imageUrl_ = "";
    thumbnailUrl_ = "";
    videoUrl_ = "";
    director_ = "";
    productionCode_ = "";
    credits_ = emptyProtobufList();
  }

  /**
   * Changed only in VISIT, where the other message's bits are ORed in when the visitor is MergeFromVisitor.INSTANCE.
   */
  public int bitField0_;

  public String uniqueId_;

  public String title_;

  /**
   * Numeric fields use 0 as unset: writeTo leaves them out and VISIT treats them as absent, so a
   * stored 0 cannot be told apart from a field that was never set.
   */
  public long airTimestamp_;

  public String summary_;

  public long seasonNumber_;

  public long episodeNumber_;

  public String imageUrl_;

  public String thumbnailUrl_;

  public String videoUrl_;

  public String director_;

  public String productionCode_;

  public int runtimeMinutes_;

  /**
   * Field 13. Elements are written in list order, one length-delimited record each, and
   * MAKE_IMMUTABLE freezes the list.
   */
  public Internal.ProtobufList<EpisodeIdRequest> credits_;

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!uniqueId_.isEmpty()) {
      output.writeString(1, uniqueId_);
    }
    if (!title_.isEmpty()) {
      output.writeString(2, title_);
    }
    if (airTimestamp_ != 0L) {
      output.writeInt64(3, airTimestamp_);
    }
    if (!summary_.isEmpty()) {
      output.writeString(4, summary_);
    }
    if (seasonNumber_ != 0L) {
      output.writeInt64(5, seasonNumber_);
    }
    if (episodeNumber_ != 0L) {
      output.writeInt64(6, episodeNumber_);
    }
    if (!imageUrl_.isEmpty()) {
      output.writeString(7, imageUrl_);
    }
    if (!thumbnailUrl_.isEmpty()) {
      output.writeString(8, thumbnailUrl_);
    }
    if (!videoUrl_.isEmpty()) {
      output.writeString(9, videoUrl_);
    }
    if (!director_.isEmpty()) {
      output.writeString(10, director_);
    }
    if (!productionCode_.isEmpty()) {
      output.writeString(11, productionCode_);
    }
    if (runtimeMinutes_ != 0) {
      output.writeInt32(12, runtimeMinutes_);
    }
    // Every credit is written, even one whose id is empty; that credit encodes as tag 106 followed
    // by a zero length, which is 2 bytes.
    for (EpisodeIdRequest credit : credits_) {
      output.writeMessage(13, credit);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!uniqueId_.isEmpty()) {
      // A string field numbered 1 to 15 costs one tag byte, a varint length and its UTF-8 bytes.
      // For example, a title of "abc" adds 1 + 1 + 3 = 5.
      size += CodedOutputStream.computeStringSize(1, uniqueId_);
    }
    if (!title_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, title_);
    }
    if (airTimestamp_ != 0L) {
      // Int64 is a plain varint, so a negative value such as -1 takes 10 bytes, or 11 with the
      // tag.
      size += CodedOutputStream.computeInt64Size(3, airTimestamp_);
    }
    if (!summary_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, summary_);
    }
    if (seasonNumber_ != 0L) {
      size += CodedOutputStream.computeInt64Size(5, seasonNumber_);
    }
    if (episodeNumber_ != 0L) {
      size += CodedOutputStream.computeInt64Size(6, episodeNumber_);
    }
    if (!imageUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(7, imageUrl_);
    }
    if (!thumbnailUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(8, thumbnailUrl_);
    }
    if (!videoUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(9, videoUrl_);
    }
    if (!director_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(10, director_);
    }
    if (!productionCode_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(11, productionCode_);
    }
    if (runtimeMinutes_ != 0) {
      // A runtime of 45 adds 2 bytes: the tag byte 96 and the single varint byte 45.
      size += CodedOutputStream.computeInt32Size(12, runtimeMinutes_);
    }
    for (EpisodeIdRequest credit : credits_) {
      // Each credit adds its tag byte, a varint length and the credit's own getSerializedSize.
      size += CodedOutputStream.computeMessageSize(13, credit);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new EpisodeData();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the credits list so that later adds to it fail. The string and number fields
        // have no such guard.
        credits_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        EpisodeData other = (EpisodeData) arg1;
        // Presence is judged by value on both sides, so a field that other holds as "" or 0 is
        // always treated as absent.
        uniqueId_ = visitor.visitString(!uniqueId_.isEmpty(), uniqueId_,
            !other.uniqueId_.isEmpty(), other.uniqueId_);
        title_ = visitor.visitString(!title_.isEmpty(), title_,
            !other.title_.isEmpty(), other.title_);
        airTimestamp_ = visitor.visitLong(airTimestamp_ != 0L, airTimestamp_,
            other.airTimestamp_ != 0L, other.airTimestamp_);
        summary_ = visitor.visitString(!summary_.isEmpty(), summary_,
            !other.summary_.isEmpty(), other.summary_);
        seasonNumber_ = visitor.visitLong(seasonNumber_ != 0L, seasonNumber_,
            other.seasonNumber_ != 0L, other.seasonNumber_);
        episodeNumber_ = visitor.visitLong(episodeNumber_ != 0L, episodeNumber_,
            other.episodeNumber_ != 0L, other.episodeNumber_);
        imageUrl_ = visitor.visitString(!imageUrl_.isEmpty(), imageUrl_,
            !other.imageUrl_.isEmpty(), other.imageUrl_);
        thumbnailUrl_ = visitor.visitString(!thumbnailUrl_.isEmpty(), thumbnailUrl_,
            !other.thumbnailUrl_.isEmpty(), other.thumbnailUrl_);
        videoUrl_ = visitor.visitString(!videoUrl_.isEmpty(), videoUrl_,
            !other.videoUrl_.isEmpty(), other.videoUrl_);
        director_ = visitor.visitString(!director_.isEmpty(), director_,
            !other.director_.isEmpty(), other.director_);
        productionCode_ = visitor.visitString(!productionCode_.isEmpty(), productionCode_,
            !other.productionCode_.isEmpty(), other.productionCode_);
        runtimeMinutes_ = visitor.visitInt(runtimeMinutes_ != 0, runtimeMinutes_,
            other.runtimeMinutes_ != 0, other.runtimeMinutes_);
        // visitList receives both lists, and its result replaces credits_.
        credits_ = visitor.visitList(credits_, other.credits_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of input, which ends the loop. Each tag is the field
            // number shifted left 3 bits, ORed with the wire type.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // An unrecognised tag is skipped with skipField, and a false result stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A later occurrence of the same
              // field overwrites the earlier value.
              case 10: {
                // readStringRequireUtf8 rejects malformed UTF-8 with an
                // InvalidProtocolBufferException, and the catch below rethrows it.
                String s = input.readStringRequireUtf8();

                uniqueId_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                title_ = s;
                break;
              }
              // Tag 24 is field 3 with the varint wire type (3 << 3 | 0).
              case 24: {

                airTimestamp_ = input.readInt64();
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                summary_ = s;
                break;
              }
              case 40: {

                seasonNumber_ = input.readInt64();
                break;
              }
              case 48: {

                episodeNumber_ = input.readInt64();
                break;
              }
              case 58: {
                String s = input.readStringRequireUtf8();

                imageUrl_ = s;
                break;
              }
              case 66: {
                String s = input.readStringRequireUtf8();

                thumbnailUrl_ = s;
                break;
              }
              case 74: {
                String s = input.readStringRequireUtf8();

                videoUrl_ = s;
                break;
              }
              case 82: {
                String s = input.readStringRequireUtf8();

                director_ = s;
                break;
              }
              case 90: {
                String s = input.readStringRequireUtf8();

                productionCode_ = s;
                break;
              }
              // Tag 96 is field 12 with the varint wire type (12 << 3 = 96).
              case 96: {

                runtimeMinutes_ = input.readInt32();
                break;
              }
              // Tag 106 is field 13, length-delimited (13 << 3 | 2). Each occurrence appends one
              // parsed credit, so the order on the wire becomes the list order.
              case 106: {
                if (!credits_.isModifiable()) {
                  credits_ =
                      mutableCopy(credits_);
                }
                credits_.add(
                    input.readMessage(EpisodeIdRequest.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors surface unchecked. An IOException is wrapped in InvalidProtocolBufferException with its
            // message first.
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
        // Double-checked locking: the volatile PARSER is read without the lock first, and the
        // second check inside the class lock stops two threads from each creating a parser.
        if (PARSER == null) {    synchronized (EpisodeData.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<EpisodeData>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only for a MethodToInvoke value that no case above handles.
    throw new UnsupportedOperationException();
  }


  public static final EpisodeData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EpisodeData();
    // makeImmutable freezes the credits list through MAKE_IMMUTABLE. This shared object is what
    // GET_DEFAULT_INSTANCE returns and what Builder and the parser start from, so it must never be
    // changed.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Created lazily in GET_PARSER. Because it is volatile, a thread that sees it as non-null also
   * sees the fully built parser.
   */
  public static volatile Parser<EpisodeData> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        EpisodeData, Builder> implements
      EpisodeDataOrBuilder {
    /**
     * Private, so builders are obtained through NEW_BUILDER. The base builder starts from
     * DEFAULT_INSTANCE.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
