package app.mapping

/**
 * Keeps the payload of a successful response as it is: the Result holds the body unchanged, or an
 * ErrorEntity when the response carried a message.
 */
class TextOptionsCall : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? {
        return input
    }
}
