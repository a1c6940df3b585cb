package de.lanrovo.kyc.fourthline

import android.app.Application
import android.graphics.Bitmap
import com.welrora.core.DocumentFileSide
import com.welrora.core.DocumentType
import com.welrora.kyc.zipper.Zipper
import com.welrora.vision.ScannerImage
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentScannerStepMetadata
import com.welrora.vision.document.DocumentScannerStepResult
import com.welrora.vision.selfie.SelfieScannerMetadata
import com.welrora.vision.selfie.SelfieScannerResult
import de.lanrovo.common.feature.models.Region
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.kyc.fourthline.api.FourthlineApi
import de.lanrovo.kyc.fourthline.api.FourthlineZipUploadApi
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineDocumentRepository
import de.lanrovo.kyc.fourthline.domain.FourthlinePersonalData
import de.lanrovo.kyc.fourthline.domain.FourthlineStartRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineStatus
import de.lanrovo.kyc.fourthline.domain.FourthlineStatusRepository
import java.io.File
import java.util.Date
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import de.lanrovo.testing.StandInApis
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 22's end, as the upload screen runs it: the data that the Fourthline flow collected (personal data, the selfie and
 * the document sides as the scanners hand them on) is zipped, uploaded to the URL the backend stand-in hands out and
 * confirmed, and the KYC status turns to success.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FourthlineUploadTest {
    private val standIn = BackendStandIn.start()
    private val context = RuntimeEnvironment.getApplication()
    private val apis = StandInApis(context)

    private fun <T> api(type: Class<T>): T = apis.api(type)

    @Test
    fun theCollectedDataIsZippedUploadedAndConfirmedAndTheCheckSucceeds() {
        // A random seven-digit suffix gives each run its own number, so a run seldom meets a
        // registration left by an earlier one.
        val phone = "+49151" + (1_000_000..9_999_999).random()
        // A registration whose personal data is complete, waiting for its identification.
        synchronized(standIn.bank) {
            // These three bank steps run under the bank's lock. Together they leave the
            // registration with the PIN 1234, its personal data marked as submitted and its state
            // set to KYC.
            val registration = standIn.bank.createRegistration(phone, "host", "DE")
            standIn.bank.confirmRegistration(registration.id, registration.code)
            standIn.bank.setRegistrationPin(registration.id, "1234").apply { personalDataSubmitted = true; state = "REGISTRATION_KYC" }
        }
        apis.login(phone, "1234")
        val fourthlineApi = api(FourthlineApi::class.java)
        val status = FourthlineStatusRepository(fourthlineApi)
        val documents = FourthlineDocumentRepository(fourthlineApi, api(FourthlineZipUploadApi::class.java), Zipper(), context)

        // The start call supplies the provider attached next and the IP address used below as
        // device metadata.
        val start = FourthlineStartRepository(fourthlineApi).start().blockingGet()
        FourthlineDataCollectionRepository.attach(start.provider)
        // The last name "Muster-Frau" reaches kyc.xml as "Muster Frau", and Region.DE arrives as
        // the code DEU, as checked below.
        FourthlineDataCollectionRepository.attach(FourthlinePersonalData(
            FourthlinePersonalData.Person("Erika", "Muster-Frau", Region.DE, "Berlin", "1980-02-01"),
            FourthlinePersonalData.Address("Hauptstr.", "5a", "10115", "Berlin", Region.DE),
            FourthlinePersonalData.EmailAndPhone("erika@example.com", phone),
            FourthlinePersonalData.DeviceMetaData(start.ipAddress),
        ))
        // Each call builds a new ScannerImage from two bitmaps of 64x48 and 32x24 pixels.
        val image = { ScannerImage(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888)) }
        val taken = Date(System.currentTimeMillis() - 1000)
        FourthlineDataCollectionRepository.attach(SelfieScannerResult(image(), SelfieScannerMetadata(taken, null), null))
        FourthlineDataCollectionRepository.attach(DocumentType.PASSPORT, DocumentScannerResult(),
            listOf(DocumentScannerStepResult(image(), DocumentScannerStepMetadata(taken, null, DocumentFileSide.FRONT, false))))
        val zip = File(documents.createZip(FourthlineDataCollectionRepository.getKycInfo()).blockingGet().path)
        val (xml, entries) = ZipFile(zip).use { file ->
            file.getInputStream(file.getEntry("kyc.xml")).readBytes().decodeToString() to file.entries().toList().map { it.name }
        }
        assertTrue(xml, xml.contains("<lastName>Muster Frau</lastName>") && xml.contains("<nationalityCode>DEU</nationalityCode>") &&
            xml.contains("<type>PASSPORT</type>"))
        // One selfie and one document side give exactly three entries, in this order.
        assertEquals(listOf("kyc.xml", "selfie.jpg", "document_0.jpg"), entries)
        assertEquals(FourthlineStatus.FourthlineState.ACTIVE, status.status().blockingGet().state)

        // The upload URL comes from the backend; the zip is uploaded there, and only then is the
        // upload confirmed.
        documents.uploadZip(documents.getUploadUrl().blockingGet().toString(), zip).blockingAwait()
        documents.confirmUploadStatus().blockingAwait()

        assertEquals(FourthlineStatus.FourthlineState.SUCCESS, status.status().blockingGet().state)
    }
}
