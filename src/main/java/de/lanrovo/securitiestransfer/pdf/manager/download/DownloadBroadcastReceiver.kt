/*
 * Handles download-complete broadcasts. It looks up the finished download by id in DownloadManager
 * and reports it through resultCallback as Success, Unknown or Failure with the reason code.
 * resultCallback does nothing until a caller replaces it.
 */
package de.lanrovo.securitiestransfer.pdf.manager.download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadBroadcastReceiver(private val downloadManager: DownloadManager) : BroadcastReceiver() {

    var resultCallback: (downloadId: Long, result: Result) -> Unit = { _, _ -> }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null id and nothing is reported; a missing extra yields -1, which
        // is queried like any other id.
        val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)

        downloadId?.let { id ->
            when (val resultCode = downloadResultCode(id)) {
                -1 -> resultCallback(id, Result.Unknown)
                pdfSuccessfulResultCode -> resultCallback(id, Result.Success)
                else -> resultCallback(id, Result.Failure(resultCode))
            }
        }
    }

    /**
     * getColumnIndex may return -1 for an unknown column, which the Range lint check flags.
     */
    @SuppressLint("Range")
    private fun downloadResultCode(downloadId: Long): Int {
        // use closes the cursor even if reading it throws.
        return downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use {
            if (it.moveToFirst()) {
                when (it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    // Success is mapped to 0; any other status returns the COLUMN_REASON value,
                    // which then becomes Failure(reason).
                    DownloadManager.STATUS_SUCCESSFUL -> pdfSuccessfulResultCode
                    else -> it.getInt(it.getColumnIndex(DownloadManager.COLUMN_REASON))
                }
            } else {
                -1
            }
        }
    }

    private val pdfSuccessfulResultCode = 0

    sealed class Result {
        object Success : Result()
        object Unknown : Result()
        data class Failure(val errorCode: Int) : Result()
    }
}
