package com.google.firebase.encoders;

/**
 * Stand-in for Firebase encoders' FieldDescriptor; ObjectEncoderContext only names it. The served
 * firebase-encoders is not used, as it would declare the two encoder contexts a second time.
 */
public final class FieldDescriptor {
}
