package app.episode.proto;

import c.c.d.i;
import c.c.d.p;

import java.io.IOException;

public final class EpisodeIdRequest extends
    i<EpisodeIdRequest, EpisodeIdRequest.Builder> implements
    EpisodeIdRequestOrBuilder {
  /**
   * id_ starts as "" so that the isEmpty checks in VISIT never meet null.
   */
  public EpisodeIdRequest() {
    id_ = "";
  }

  public String id_;

  @Override
  public final Object a(
      i.j methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new EpisodeIdRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        i.k visitor = (i.k) arg0;
        EpisodeIdRequest other = (EpisodeIdRequest) arg1;
        // An empty id counts as unset for both sides of the merge.
        id_ = visitor.a(!id_.isEmpty(), id_,
            !other.id_.isEmpty(), other.id_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        c.c.d.e_2 input = (c.c.d.e_2) arg0;
        c.c.d.g extensionRegistry = (c.c.d.g) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.i();
            switch (tag) {
              // A tag of 0 ends the read loop.
              case 0:
                done = true;
                break;
              default: {
                // Other tags go to input.e, and a false result also ends the loop.
                if (!input.e(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2).
              case 10: {
                String s = input.h();

                id_ = s;
                break;
              }
            }
          } catch (c.c.d.k e) {
            // Both exception kinds are rethrown unchecked. An IOException is first wrapped in
            // c.c.d.k with its message.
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
        // Double-checked creation. PARSER is volatile so the inner check sees a parser set by
        // another thread.
        if (PARSER == null) {    synchronized (EpisodeIdRequest.class) {
            if (PARSER == null) {
              PARSER = new i.c_2<EpisodeIdRequest>(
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
   * One shared default, used by IS_INITIALIZED, GET_DEFAULT_INSTANCE, the stream merge's result
   * and every Builder.
   */
  public static final EpisodeIdRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EpisodeIdRequest();
    DEFAULT_INSTANCE.d();
  }

  public static volatile p<EpisodeIdRequest> PARSER;

  public static final class Builder extends
      i.b_2<
        EpisodeIdRequest, Builder> implements
      EpisodeIdRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
