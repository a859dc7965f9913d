package app.images

/**
 * The rows of the photo option dialog. A row is matched by its text when it is picked, so the
 * text must equal the label it was added with.
 */
object DependentListItems {
    class TextListItem(val text: String)
}
