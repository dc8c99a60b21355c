/*
 * Tests the lite EpisodeData message by writing its wire bytes by hand with CodedOutputStream. It
 * then checks parsing, a round trip, merging and truncated input through the message's own parser
 * and builder.
 */
package app.episode.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class EpisodeDataTest {

    /**
     * Encodes one credit as an EpisodeIdRequest body that holds only field 1, the id string.
     */
    private static byte[] credit(String id) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, id);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Writes the fields on the wire as the message's tags number them, with an unknown field 20.
     */
    private static byte[] episode(String uniqueId, String title, long season, String... credits)
            throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, uniqueId);
        out.writeString(2, title);
        out.writeInt64(3, 1412640000000L);
        out.writeString(4, "summary");
        out.writeInt64(5, season);
        out.writeInt64(6, 7L);
        // This field is written out of tag order and matches no field, so the parser must skip it
        // and still read fields 7 onward.
        out.writeString(20, "unknown");
        // Fields 7 to 11 carry "f7" to "f11", which the first test maps to the image, thumbnail,
        // video, director and production code fields.
        for (int field = 7; field <= 11; field++) {
            out.writeString(field, "f" + field);
        }
        out.writeInt32(12, 42);
        for (String credit : credits) {
            // Each credit is a separate length-delimited field 13, so repeats build a list in
            // write order.
            out.writeByteArray(13, credit(credit));
        }
        out.flush();
        return bytes.toByteArray();
    }

    private static EpisodeData parse(byte[] bytes) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes, which the truncation test
        // relies on.
        return EpisodeData.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
    }

    private static String credits(EpisodeData data) {
        StringBuilder ids = new StringBuilder();
        for (EpisodeIdRequest credit : data.credits_) {
            ids.append(credit.id_).append(' ');
        }
        // Ids are joined with spaces and the trailing one is trimmed, so credits a and b give "a
        // b" and no credits give an empty string.
        return ids.toString().trim();
    }

    @Test
    public void parsesEveryFieldAndSkipsUnknownOnes() throws IOException {
        EpisodeData data = parse(episode("The Flash 1 7", "Title", 1L, "a", "b"));
        assertEquals("The Flash 1 7", data.uniqueId_);
        assertEquals("Title", data.title_);
        assertEquals(1412640000000L, data.airTimestamp_);
        assertEquals("summary", data.summary_);
        assertEquals(1L, data.seasonNumber_);
        assertEquals(7L, data.episodeNumber_);
        assertEquals(Arrays.asList("f7", "f8", "f9", "f10", "f11"), Arrays.asList(data.imageUrl_,
                data.thumbnailUrl_, data.videoUrl_, data.director_, data.productionCode_));
        assertEquals(42, data.runtimeMinutes_);
        assertEquals("a b", credits(data));
        // Serializing the parsed message and parsing it again must give an equal message.
        assertEquals(data, parse(data.toByteArray()));
    }

    @Test
    public void mergeTakesSetFieldsKeepsUnsetOnesAndAppendsCredits() throws IOException {
        EpisodeData into = parse(episode("Arrow 1 1", "Old", 1L, "a"));
        // The empty title and zero season are the field defaults, so the merge must treat them as
        // unset.
        EpisodeData other = parse(episode("Arrow 2 1", "", 0L, "b", "c"));
        EpisodeData merged = into.toBuilder().mergeFrom(other).build();
        assertEquals("Arrow 2 1", merged.uniqueId_);
        assertEquals("Old", merged.title_);
        assertEquals(1L, merged.seasonNumber_);
        // Repeated credits are appended, not replaced: a from the target, then b and c.
        assertEquals("a b c", credits(merged));
    }

    @Test
    public void truncatedInputFails() throws IOException {
        byte[] bytes = episode("Arrow 1 1", "Title", 1L, "a");
        try {
            // The last credit takes 5 bytes: the field-13 tag, length 3, then its 3-byte body.
            // Dropping 3 bytes leaves a length that promises more bytes than remain.
            parse(Arrays.copyOf(bytes, bytes.length - 3));
            fail("Truncated input parsed");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
