/*
 * Saves the bytes as "kyc<uuid>.zip" in zipFilesFolder and returns the file's URI. The file is
 * deleted and a ZipperError is thrown when the write fails or the result is too large.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.zipper.ZipperError
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.UUID

internal class ZipWriter(private val zipFilesFolder: File) {

    @Throws(ZipperError.NotEnoughSpace::class, ZipperError.ZipExceedMaximumSize::class)
    fun writeZip(data: ByteArray, zipUuid: UUID = UUID.randomUUID()): URI {
        val zipFile = File(zipFilesFolder, "kyc$zipUuid.zip")
        try {
            zipFile.writeBytes(data)

            // The limit is 5 * 1024 * 1024 * 10 = 52,428,800 bytes, checked against the file after
            // it is written.
            if(zipFile.length() > 5 * 1024 * 1024 * 10) {
                zipFile.delete()
                throw ZipperError.ZipExceedMaximumSize
            }

        }catch (e: IOException){
            zipFile.delete()
            throw ZipperError.NotEnoughSpace
        }

        return zipFile.toURI()
    }


}
