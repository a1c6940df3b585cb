/*
 * build refuses KycInfo that fails validate, then writes one XML tree while collecting each binary
 * file into an ordered map under the name the XML points to. The provider, person and metadata
 * sections are always written; address, contacts, selfie and document sections appear only when
 * present, and each text child is skipped when its value is null. The zip holds kyc.xml first,
 * then the files in the order they were added. A video that cannot be read or a zip that cannot be
 * written surfaces as ZipperError.CannotCreateZip.
 */
package com.welrora.kyc.internal

import android.graphics.Bitmap
import com.welrora.kyc.KycInfo
import com.welrora.kyc.zipper.ZipperError
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs valid KYC data into a zip: kyc.xml, which describes the person, the document and the
 * device, beside the image and video files it names.
 */
internal class KycDataBuilder(private val metadataBuilder: MetadataBuilder) {

    @Throws(ZipperError::class)
    fun build(kyc: KycInfo): ByteArray {
        // Validation runs before any image is compressed or file read, so invalid data costs no
        // I/O and gives ZipperError.KycNotValid.
        if (kyc.validate().isNotEmpty()) throw ZipperError.KycNotValid
        // A linked map keeps files in the order the XML names them, which becomes the order of the
        // zip entries.
        val files = linkedMapOf<String, ByteArray>()
        val xml = buildElement("kyc") {
            addChild("provider") {
                text("name", kyc.provider.name)
                text("clientNumber", kyc.provider.clientNumber)
            }
            addChild("person") {
                addChild("type") { with(NaturalPersonType) { configure() } }
                with(kyc.person) {
                    text("firstName", firstName)
                    text("middleName", middleName)
                    text("lastName", lastName)
                    text("gender", gender?.name)
                    text("nationalityCode", nationalityCode)
                    text("birthCountryCode", birthCountryCode)
                    text("birthPlace", birthPlace)
                    // Dates become yyyy-MM-dd text through day; a null date leaves the element
                    // out.
                    text("birthDate", birthDate?.let(::day))
                }
            }
            kyc.address?.let { address ->
                addChild("address") {
                    text("street", address.street)
                    text("houseNumber", address.houseNumber?.toString())
                    text("houseNumberAddendum", address.houseNumberAddendum)
                    // The XML names the address's cityCode and cityName fields postalCode and
                    // city.
                    text("postalCode", address.cityCode)
                    text("city", address.cityName)
                    text("countryCode", address.country)
                    text("region", address.region)
                }
            }
            kyc.contacts?.let { contacts ->
                addChild("contacts") {
                    text("email", contacts.email)
                    text("mobile", contacts.mobile)
                    text("phone", contacts.phone)
                }
            }
            kyc.selfie?.let { selfie ->
                files["selfie.jpg"] = selfie.image.jpeg()
                addChild("attachment", "file" to "selfie.jpg", "timestamp" to selfie.timestamp) {
                    addChild("type") { with(SelfieType) { configure() } }
                    addChild("format") { with(JpgFormat) { configure() } }
                    selfie.location?.let { (latitude, longitude) ->
                        addChild("location", "latitude" to latitude, "longitude" to longitude) {}
                    }
                }
                selfie.videoUrl?.let { url ->
                    files["selfie.mp4"] = url.bytes()
                    addChild("attachment", "file" to "selfie.mp4") {
                        addChild("type") { with(SelfieVideoType) { configure() } }
                        addChild("format") { with(Mp4Format) { configure() } }
                    }
                }
            }
            kyc.document?.let { document ->
                addChild("document") {
                    text("type", document.type?.name)
                    text("number", document.number)
                    text("issueDate", document.issueDate?.let(::day))
                    text("expirationDate", document.expirationDate?.let(::day))
                    // Images are numbered by list position, so document_0.jpg is the first image
                    // whatever its side; a null list writes no images.
                    document.images.orEmpty().forEachIndexed { index, image ->
                        val name = "document_$index.jpg"
                        files[name] = image.image.jpeg()
                        addChild("attachment", "file" to name, "angled" to image.isAngled, "timestamp" to image.timestamp) {
                            addChild("side") {
                                // The front side is written through FrontSideImage, every other
                                // side as its enum name.
                                if (image.fileSide == com.welrora.core.DocumentFileSide.FRONT) {
                                    with(FrontSideImage) { configure() }
                                } else {
                                    addText(image.fileSide.name)
                                }
                            }
                            addChild("format") { with(JpgPhotoFormat) { configure() } }
                        }
                    }
                    document.videoUrl?.let { url ->
                        val name = "document_${document.videoUUID}.mp4"
                        files[name] = url.bytes()
                        addChild("attachment", "file" to name) {
                            addChild("type") { with(DocumentVideoType) { configure() } }
                            addChild("format") { with(Mp4VideoFormat) { configure() } }
                        }
                    }
                }
            }
            addChild("metadata") { metadataBuilder.appendTo(this, kyc.metadata) }
        }
        return try {
            // Closing the ZipOutputStream inside use writes the zip's central directory before
            // toByteArray runs; reading the bytes earlier would give an incomplete archive.
            ByteArrayOutputStream().use { bytes ->
                ZipOutputStream(bytes).use { zip ->
                    zip.putNextEntry(ZipEntry("kyc.xml"))
                    // Kotlin's toByteArray encodes the XML as UTF-8.
                    zip.write(xml.toString().toByteArray())
                    files.forEach { (name, content) ->
                        zip.putNextEntry(ZipEntry(name))
                        zip.write(content)
                    }
                }
                bytes.toByteArray()
            }
        } catch (e: Exception) {
            // Any failure while writing entries is reported as CannotCreateZip, without the
            // original exception attached.
            throw ZipperError.CannotCreateZip
        }
    }

    private fun XmlElement.text(name: String, value: String?) {
        // Null values write nothing, so optional fields are left out of the XML instead of
        // appearing empty.
        value?.let { addChild(name) { addText(it) } }
    }

    /**
     * A new formatter per call, since SimpleDateFormat is not thread-safe; the default time zone
     * decides which day a Date falls on.
     */
    private fun day(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    private fun Bitmap.jpeg(): ByteArray =
        ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    private fun URI.bytes(): ByteArray =
        try {
            File(this).readBytes()
        } catch (e: Exception) {
            throw ZipperError.CannotCreateZip
        }
}
