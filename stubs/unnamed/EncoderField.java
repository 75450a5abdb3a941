package unnamed;

/** Stand-in for Firebase encoders' FieldDescriptor (obfuscated); com.google.firebase.encoders.b only names it. */
public final class EncoderField {
}
