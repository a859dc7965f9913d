package app.ui.overlay;

/**
 * Describes a camera frame handed to a {@link BitmapSink} together with its image bytes. Nothing
 * in the program builds one or reads from it; it carries no members of its own.
 */
public final class DrawableRes {
}
