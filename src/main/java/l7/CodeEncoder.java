package l7;

/** Encodes the message of a Data Matrix EncoderContext from its position in one encodation mode. */
public interface CodeEncoder {
    void encode(EncoderContext encoderContext);
}
