/*
 * A builder over the measurement type e. Both constructors make the same superclass call with the
 * result of e.w().
 */
package unnamed;

public final class MessageBuilder
        extends com.google.android.gms.internal.measurement.a1<com.google.android.gms.internal.measurement.e, MessageBuilder>
{
    public MessageBuilder()
    {
        super(com.google.android.gms.internal.measurement.e.w());
    }

    public MessageBuilder(BuilderToken token)
    {
        super(com.google.android.gms.internal.measurement.e.w());
    }
}
