package app.io.files

import java.nio.file.DirectoryStream
import java.nio.file.Files
import java.nio.file.Path

/**
 * Returns the entries of this directory that match [glob].
 */
public fun Path.listMatching(glob: String = "*"): List<Path> =
    Files.newDirectoryStream(this, glob).use(DirectoryStream<Path>::toList)
