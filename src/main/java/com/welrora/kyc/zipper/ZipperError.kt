package com.welrora.kyc.zipper

/**
 * Extends Throwable, not Exception, so catch (e: Exception) does not catch these.
 */
sealed class ZipperError : Throwable() {
    /// [KycInfo] is not valid.
    object KycNotValid : ZipperError()
    /// The zip file cannot be created.
    object CannotCreateZip : ZipperError()
    /// App does not have enough space to construct zip file.
    object NotEnoughSpace : ZipperError()
    /// Zip exceeds the maximum zip size.
    object ZipExceedMaximumSize : ZipperError()
}
