/*
 * Keeps only the int type from its constructor; the session and exception arguments are not
 * stored.
 */
package unnamed;

public final class ResultHandler implements ListenerAction {
    public final int type;

    public ResultHandler(PlaybackSession session, Exception exception, int type) {
        this.type = type;
    }

    // Only checks the listener's type.
    @Override
    public final void invoke(Object listener) {
        // Both branches perform the same cast, so any listener that is not a PlaybackListener
        // throws ClassCastException, whatever the type value.
        switch (type) {
            case 0: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                return;
            }
            default: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                return;
            }
        }
    }
}
