package de.lanrovo.savingsvault.data

import de.lanrovo.savingsvault.data.api.SavingsVaultApi
import de.lanrovo.savingsvault.data.model.AcceptedTermApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultCreateRequestApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultSellRequestApiModel
import de.lanrovo.savingsvault.navigation.SavingsVaultFlowType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The savings vault calls as the vault screens make them. A buy order accepts the package's terms; a deposit opens a
 * new vault, a top-up adds to the vault it names (or opens one when it names none).
 */
class SavingsVaultRepository @Inject constructor(private val api: SavingsVaultApi) {

    fun getPackages() = api.getPackages()

    fun getOverview(packageId: String) = api.getOverview(packageId)

    fun getSummary(packageId: String, amount: BigDecimal) = api.getSummary(packageId, amount.toPlainString())

    fun getPosition(vaultId: String) = api.getPosition(vaultId)

    fun getSellOverview(vaultId: String) = api.getSellOverview(vaultId)

    /** Places the buy order; its answer names the vault that holds the amount. */
    fun buy(flowType: SavingsVaultFlowType.Buy, amount: BigDecimal, termsName: String): Single<String> {
        val request = SavingsVaultCreateRequestApiModel(amount.toPlainString(), emptyList(), listOf(AcceptedTermApiModel(flowType.id, termsName)))
        val vaultId = (flowType as? SavingsVaultFlowType.Buy.Topup)?.vaultId
        return (if (vaultId != null) api.topUp(vaultId, request) else api.createVault(flowType.id, request)).map { it.vaultId }
    }

    fun sell(flowType: SavingsVaultFlowType.Sell, termsName: String): Completable =
        api.sell(flowType.id, SavingsVaultSellRequestApiModel(listOf(AcceptedTermApiModel(flowType.id, termsName)), emptyList()))
}
