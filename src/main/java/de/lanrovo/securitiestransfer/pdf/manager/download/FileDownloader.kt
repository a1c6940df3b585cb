/*
 * Defines the download contract. A URL is fetched into a named file, optionally with a token. The
 * outcome is a single Result: the file, Unknown, or a failure code.
 */
package de.lanrovo.securitiestransfer.pdf.manager.download

import io.reactivex.rxjava3.core.Single
import java.io.File

interface FileDownloader {

    fun download(pdfUrl: String, fileName: String, authToken: String?): Single<Result>

    sealed class Result {
        data class Success(val file: File) : Result()
        object Unknown : Result()
        data class Failure(val errorCode: Int) : Result()
    }
}
