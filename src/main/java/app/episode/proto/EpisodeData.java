package app.episode.proto;

import c.c.d.i;
import c.c.d.p;
import c.c.d.q;

import java.io.IOException;

public final class EpisodeData extends
    i<EpisodeData, EpisodeData.Builder> implements
    EpisodeDataOrBuilder {
  /**
   * Every string starts as "" and credits_ starts as the shared q.d list. The stream merge swaps
   * that list for i.a(credits_) before its first add while b is false.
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
    credits_ = (c.c.d.j.a_2<EpisodeIdRequest>) (c.c.d.j.a_2) q.d;
  }

  /**
   * Changed only in VISIT, where the other message's bits are ORed in when the visitor is i.i_2.a.
   */
  public int bitField0_;

  public String uniqueId_;

  public String title_;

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

  public c.c.d.j.a_2<EpisodeIdRequest> credits_;

  @Override
  public final Object a(
      i.j methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new EpisodeData();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        ((c.c.d.c_2) credits_).b = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        i.k visitor = (i.k) arg0;
        EpisodeData other = (EpisodeData) arg1;
        uniqueId_ = visitor.a(!uniqueId_.isEmpty(), uniqueId_,
            !other.uniqueId_.isEmpty(), other.uniqueId_);
        title_ = visitor.a(!title_.isEmpty(), title_,
            !other.title_.isEmpty(), other.title_);
        // Numeric fields treat 0 as unset, the way strings treat "".
        airTimestamp_ = visitor.a(airTimestamp_ != 0L, airTimestamp_,
            other.airTimestamp_ != 0L, other.airTimestamp_);
        summary_ = visitor.a(!summary_.isEmpty(), summary_,
            !other.summary_.isEmpty(), other.summary_);
        seasonNumber_ = visitor.a(seasonNumber_ != 0L, seasonNumber_,
            other.seasonNumber_ != 0L, other.seasonNumber_);
        episodeNumber_ = visitor.a(episodeNumber_ != 0L, episodeNumber_,
            other.episodeNumber_ != 0L, other.episodeNumber_);
        imageUrl_ = visitor.a(!imageUrl_.isEmpty(), imageUrl_,
            !other.imageUrl_.isEmpty(), other.imageUrl_);
        thumbnailUrl_ = visitor.a(!thumbnailUrl_.isEmpty(), thumbnailUrl_,
            !other.thumbnailUrl_.isEmpty(), other.thumbnailUrl_);
        videoUrl_ = visitor.a(!videoUrl_.isEmpty(), videoUrl_,
            !other.videoUrl_.isEmpty(), other.videoUrl_);
        director_ = visitor.a(!director_.isEmpty(), director_,
            !other.director_.isEmpty(), other.director_);
        productionCode_ = visitor.a(!productionCode_.isEmpty(), productionCode_,
            !other.productionCode_.isEmpty(), other.productionCode_);
        runtimeMinutes_ = visitor.a(runtimeMinutes_ != 0, runtimeMinutes_,
            other.runtimeMinutes_ != 0, other.runtimeMinutes_);
        // The credit lists go to the visitor whole, without presence flags.
        credits_ = visitor.a(credits_, other.credits_);
        if (visitor == i.i_2.a) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        c.c.d.e_2 input = (c.c.d.e_2) arg0;
        c.c.d.g extensionRegistry = (c.c.d.g) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is field number << 3 | wire type. For example, 24 is field 3 as a varint (3
            // << 3 | 0), and 106 is field 13 length-delimited (13 << 3 | 2).
            int tag = input.i();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // An unrecognised tag is handed to input.e, and a false result stops the loop.
                if (!input.e(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.h();

                uniqueId_ = s;
                break;
              }
              case 18: {
                String s = input.h();

                title_ = s;
                break;
              }
              case 24: {

                // Fields 3, 5 and 6 are read as longs.
                airTimestamp_ = input.e();
                break;
              }
              case 34: {
                String s = input.h();

                summary_ = s;
                break;
              }
              case 40: {

                seasonNumber_ = input.e();
                break;
              }
              case 48: {

                episodeNumber_ = input.e();
                break;
              }
              case 58: {
                String s = input.h();

                imageUrl_ = s;
                break;
              }
              case 66: {
                String s = input.h();

                thumbnailUrl_ = s;
                break;
              }
              case 74: {
                String s = input.h();

                videoUrl_ = s;
                break;
              }
              case 82: {
                String s = input.h();

                director_ = s;
                break;
              }
              case 90: {
                String s = input.h();

                productionCode_ = s;
                break;
              }
              case 96: {

                // Tag 96 is field 12 (12 << 3 | 0), read into an int.
                runtimeMinutes_ = input.d();
                break;
              }
              // Each occurrence of field 13 appends one EpisodeIdRequest, parsed with that
              // message's own parser and the given extensionRegistry. Earlier entries are kept.
              case 106: {
                if (!((c.c.d.c_2) credits_).b) {
                  credits_ =
                      i.a(credits_);
                }
                credits_.add(
                    input.a(EpisodeIdRequest.DEFAULT_INSTANCE.c(), extensionRegistry));
                break;
              }
            }
          } catch (c.c.d.k e) {
            // Parse errors surface unchecked. An IOException is wrapped in c.c.d.k with its
            // message first.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new c.c.d.k(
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
        // Double-checked creation on the class lock. The volatile PARSER lets the unlocked check
        // see a parser set by another thread.
        if (PARSER == null) {    synchronized (EpisodeData.class) {
            if (PARSER == null) {
              PARSER = new i.c_2<EpisodeData>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared default returned by IS_INITIALIZED, GET_DEFAULT_INSTANCE and the end of a stream merge,
   * and passed to every Builder.
   */
  public static final EpisodeData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EpisodeData();
    DEFAULT_INSTANCE.d();
  }

  public static volatile p<EpisodeData> PARSER;

  public static final class Builder extends
      i.b_2<
        EpisodeData, Builder> implements
      EpisodeDataOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
