package unnamed;

/**
 * Marks the screen that receives the picker's results; the picker runs that screen's own runnables.
 */
public interface ImagePickerListener {
}
