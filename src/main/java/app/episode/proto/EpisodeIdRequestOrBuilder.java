/*
 * Accessor interface for the EpisodeIdRequest message; it adds nothing to the lite base.
 */
package app.episode.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EpisodeIdRequestOrBuilder extends MessageLiteOrBuilder {
}
