/*
 * Accumulates one KYC record across the whole flow in a single process-wide object, with each
 * attach overload filling a different part of the shared KycInfo: provider, person, address and
 * contacts, selfie, scanned document, validated document fields and device location. The list of
 * supported documents and the nationality are kept alongside it. Readers get snapshots: getKycInfo
 * returns kyc.copy() and supportedDocuments returns a copied list. Call order matters. Personal
 * data must be attached before nationality() is read, and before the document scan, because
 * attaching personal data resets gender to UNKNOWN and overwrites any gender already taken from
 * the MRZ.
 */
package de.lanrovo.kyc.fourthline.domain

import com.welrora.core.DocumentType
import com.welrora.core.mrz.MrtdMrzInfo
import com.welrora.core.mrz.MrzInfo
import com.welrora.kyc.Attachment
import com.welrora.kyc.DeviceMetadata
import com.welrora.kyc.Document
import com.welrora.kyc.KycInfo
import com.welrora.kyc.Provider
import com.welrora.vision.document.DocumentScannerResult
import com.welrora.vision.document.DocumentScannerStepResult
import com.welrora.vision.selfie.SelfieScannerResult

import de.lanrovo.common.feature.models.Region
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationResult

import io.reactivex.rxjava3.core.Single

object FourthlineDataCollectionRepository {
    /**
     * Lateinit, so calling nationality() before attach(personalData) throws
     * UninitializedPropertyAccessException at the call itself, not as a Single error.
     */
    private lateinit var nationality: Region

    /**
     * Document and metadata start non-null so that the `!!.copy(...)` calls below have something
     * to copy, as long as nothing assigns null to them.
     */
    private val kyc: KycInfo = KycInfo(document = Document(), metadata = DeviceMetadata())
    private val kycInfoMapper = FourthlineKycInfoMapper()
    private val supportedDocuments = mutableListOf<SupportedDocument>()

    fun attach(provider: FourthlineStart.Provider) {
        kyc.provider = Provider(
            name = provider.name,
            clientNumber = provider.accountId
        )
    }

    fun attach(personalData: FourthlinePersonalData) {
        kyc.person = kycInfoMapper.mapToPerson(personalData.person)
        kyc.address = kycInfoMapper.mapToAddress(personalData.address)
        kyc.contacts = kycInfoMapper.mapToContacts(personalData.emailAndPhone)
        // Copies the existing metadata and replaces only ipAddress, so a location attached earlier
        // is kept.
        kyc.metadata = kyc.metadata!!.copy(ipAddress = personalData.deviceMetaData.ipAddress)
        nationality = personalData.person.nationality
    }

    fun attach(supportedDocuments: List<SupportedDocument>) {
        // Clears before adding, so repeated calls replace the list instead of appending
        // duplicates.
        this.supportedDocuments.clear()
        this.supportedDocuments.addAll(supportedDocuments)
    }

    fun attach(selfieResult: SelfieScannerResult) {
        kyc.selfie = Attachment.Selfie(
            image = selfieResult.image.full,
            timestamp = selfieResult.metadata.timestamp.time,
            location = selfieResult.metadata.location,
            videoUrl = selfieResult.videoUrl
        )
    }

    fun attach(
        documentType: DocumentType,
        documentResult: DocumentScannerResult,
        stepResults: List<DocumentScannerStepResult>
    ) {
        // The images list is replaced wholesale by the step results, in step order. Number and
        // dates set by the validation attach survive because copy keeps every field not named
        // here.
        kyc.document = kyc.document!!.copy(
            type = documentType,
            videoUrl = documentResult.videoUrl,
            images = stepResults.map { stepResult ->
                Attachment.Document(
                    image = stepResult.image.full,
                    fileSide = stepResult.metadata.fileSide,
                    isAngled = stepResult.metadata.isAngled,
                    timestamp = stepResult.metadata.timestamp.time,
                    location = stepResult.metadata.location
                )
            }
        )

        attachGenderIfAvailableFrom(documentResult.mrzInfo)
    }

    private fun attachGenderIfAvailableFrom(mrzInfo: MrzInfo?) {
        // Only an MrtdMrzInfo supplies gender. A null or any other MrzInfo leaves the person
        // untouched, so gender stays whatever the mapper set, normally UNKNOWN.
        when (mrzInfo) {
            is MrtdMrzInfo -> {
                kyc.person = kyc.person.copy(
                    gender = mrzInfo.gender
                )
            }
            else -> Unit
        }
    }

    fun attach(documentValidationResult: DocumentValidationResult) {
        kyc.document = kyc.document!!.copy(
            number = documentValidationResult.documentNumber,
            issueDate = documentValidationResult.issueDate,
            expirationDate = documentValidationResult.expirationDate
        )
    }

    fun attach(location: FourthlineLocation) {
        kyc.metadata = kyc.metadata!!.copy(
            location = Pair(location.latitude, location.longitude)
        )
    }

    /**
     * Emits a snapshot of the list that later attach calls do not change.
     */
    fun supportedDocuments(): Single<List<SupportedDocument>> = Single.just(supportedDocuments.toList())

    /**
     * Single.just evaluates nationality eagerly, so the lateinit check happens when this method is
     * called.
     */
    fun nationality(): Single<Region> = Single.just(nationality)

    fun getKycInfo(): KycInfo = kyc.copy()

    /**
     * Returns true when the selfie carries a location. Otherwise it checks whether at least one
     * document image has one. For example, a selfie without a location plus two images where only
     * one is located gives true. A null document or no images gives false.
     */
    fun isLocationAvailable(): Boolean {
        kyc.selfie?.location?.let { return true }
        return kyc.document?.images?.any { it.location != null } ?: false
    }
}
