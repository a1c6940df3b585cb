/*
 * Privileged topic naming a frontend experiment and whether it concerns assignment or exposure;
 * its type is fixed to the frontendExperiment constant.
 */
package de.lanrovo.common.core.abexperiment.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

@Keep
data class FrontendExperimentTopic(
  private val experimentId: String,
  private val operation: Operation
) : PrivilegedTopic {
  override val type get() = TYPE_FRONTEND_EXPERIMENT

  @Keep
  enum class Operation {
    /**
     * Gson serializes the lowercase names, not the constant names.
     */
    @SerializedName("assignment")
    ASSIGNMENT,
    @SerializedName("exposure")
    EXPOSURE
  }

  companion object {
    private const val TYPE_FRONTEND_EXPERIMENT = "frontendExperiment"
  }
}
