package app.util

fun requireTitleAndMessage(
    title: String,
    message: String

) {
}
