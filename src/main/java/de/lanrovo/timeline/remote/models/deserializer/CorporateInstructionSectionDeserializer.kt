/*
 * Gson deserializer that reads a section object's "type" string, picks the matching
 * CorporateInstructionsSectionApiModel subclass and hands the same JSON object back to the context
 * to fill that subclass. Header, option and footer values map to their own classes. Any other
 * value is logged and turned into UnknownApiModel, so one unexpected section does not fail the
 * enclosing parse.
 */
package de.lanrovo.timeline.remote.models.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.lanrovo.timeline.remote.models.CorporateInstructionsSectionApiModel

import java.lang.reflect.Type

import timber.log.Timber

class CorporateInstructionSectionDeserializer :
    JsonDeserializer<CorporateInstructionsSectionApiModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CorporateInstructionsSectionApiModel? {
        if (json == null) return null

        val root = json.asJsonObject

        val type = root["type"].asString

        // The match compares against each SectionType's value string; for example, a "type" equal
        // to OPTION.value yields OptionApiModel.
        val modelClass: Class<out CorporateInstructionsSectionApiModel?> = when (type) {
            CorporateInstructionsSectionApiModel.SectionType.HEADER.value -> CorporateInstructionsSectionApiModel.HeaderApiModel::class.java
            CorporateInstructionsSectionApiModel.SectionType.OPTION.value -> CorporateInstructionsSectionApiModel.OptionApiModel::class.java
            CorporateInstructionsSectionApiModel.SectionType.FOOTER.value -> CorporateInstructionsSectionApiModel.FooterApiModel::class.java
            else -> {
                Timber.e("Could not parse transaction section type $type")
                CorporateInstructionsSectionApiModel.UnknownApiModel::class.java
            }
        }

        return context?.deserialize<CorporateInstructionsSectionApiModel>(root, modelClass) as CorporateInstructionsSectionApiModel
    }
}
