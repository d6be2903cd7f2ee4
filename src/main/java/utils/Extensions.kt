package utils

/**
 * The file extension of a url, without the dot: "png" for "http://host/images/a.png?x=1". Query and
 * fragment are left out; a last path segment without a dot gives "".
 */
fun String.getExtension(): String =
    substringBefore('?').substringBefore('#').substringAfterLast('/').substringAfterLast('.', "")
