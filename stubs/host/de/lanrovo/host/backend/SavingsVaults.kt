// Backend stand-in (host side, see BackendStandIn): the savings vaults. A vault is opened in one of the bank's packages
// (a fixed yield until a fixed end, invested in a bond fund) with cash, topped up with cash, and sold before its end for
// what was invested less an early-sale fee. Its return is the yield on each deposit from its day to the package's end.
package de.lanrovo.host.backend

import com.google.gson.JsonElement
import de.lanrovo.remote.models.response.YearMonthDay
import de.lanrovo.remote.models.response.CommonResponse
import de.lanrovo.savingsvault.data.model.SavingsVaultOverviewApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultPackageApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultPositionApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultSellOverviewApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultSummaryApiModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Date

class VaultPackage(val id: String, val name: String, val yieldPercent: BigDecimal, val months: Long, val fundIsin: String) {
    val endDate: LocalDate get() = LocalDate.now().plusMonths(months).withDayOfMonth(1)
}

class SavingsVault(val id: String, val vaultPackage: VaultPackage) {
    /** The deposits: the first opened the vault, the others topped it up. */
    val deposits = mutableListOf<Pair<LocalDate, BigDecimal>>()

    val invested: BigDecimal get() = deposits.fold(BigDecimal.ZERO) { sum, d -> sum.add(d.second) }
}

object SavingsVaults {
    val packages = listOf(
        VaultPackage("vault-12", "Savings vault 12 months", BigDecimal("3.10"), 12, "IE00EBD00053"),
        VaultPackage("vault-24", "Savings vault 24 months", BigDecimal("3.40"), 24, "IE00EBD00053"),
    )

    /** What selling a vault before its end costs, in percent of what was invested. */
    val earlySaleFeePercent = BigDecimal("0.50")

    fun vaultPackage(id: String): VaultPackage = packages.firstOrNull { it.id == id } ?: throw ApiError(404, "NOT_FOUND", "packageId")

    fun vault(account: Account, id: String): SavingsVault =
        account.savingsVaults.firstOrNull { it.id == id } ?: throw ApiError(404, "NOT_FOUND", "vaultId")

    /** The yield on [amount] from [from] to the package's end, simple interest by days. */
    fun interest(vaultPackage: VaultPackage, amount: BigDecimal, from: LocalDate): BigDecimal {
        val days = ChronoUnit.DAYS.between(from, vaultPackage.endDate).coerceAtLeast(0)
        return amount.multiply(vaultPackage.yieldPercent).multiply(BigDecimal(days))
            .divide(BigDecimal(36500), 2, RoundingMode.HALF_UP)
    }

    private fun date(day: LocalDate) = YearMonthDay(Date.from(day.atStartOfDay().toInstant(ZoneOffset.UTC)))

    fun packagesOf(account: Account) = packages.map { p ->
        SavingsVaultPackageApiModel(p.id, p.yieldPercent, date(p.endDate), account.savingsVaults.filter { it.vaultPackage == p }.map { it.id })
    }

    fun overview(p: VaultPackage) = SavingsVaultOverviewApiModel(p.id, p.id, p.name, p.yieldPercent, p.fundIsin, date(p.endDate))

    fun summary(p: VaultPackage, amount: BigDecimal): SavingsVaultSummaryApiModel {
        val fund = Market.find(p.fundIsin)!!
        return SavingsVaultSummaryApiModel(
            p.id, p.name, p.yieldPercent, BigDecimal.ZERO.setScale(2), p.endDate, amount.add(interest(p, amount, LocalDate.now())),
            listOf(SavingsVaultSummaryApiModel.Instrument(fund.isin, CommonResponse.InstrumentType.FUND, fund.name, fund.isin)), p.id,
        )
    }

    /** Takes [amount] from the account's cash into [vault] (a new one when null); the cash must cover it. */
    fun deposit(bank: Bank, account: Account, p: VaultPackage, vault: SavingsVault?, amount: BigDecimal?): SavingsVault {
        if (amount == null || amount.signum() <= 0) throw ApiError(400, "VALIDATION_ERROR", "amount")
        if (amount > bank.availableCash(account)) throw ApiError(400, "AMOUNT_NOT_POSSIBLE", "amount")
        val target = vault ?: SavingsVault(newId(), p).also { account.savingsVaults += it }
        target.deposits += LocalDate.now() to amount.setScale(2, RoundingMode.HALF_UP)
        account.cash = account.cash.subtract(amount)
        bank.record(account, "savingsVault", p.name, if (vault == null) "Vault opened" else "Vault topped up", amount.negate(),
            listOf("Amount" to Bank.money(amount)))
        return target
    }

    /** The position, with its timeline as the app reads it (each entry typed initial or topUp). */
    fun position(vault: SavingsVault): JsonElement {
        val p = vault.vaultPackage
        val returns = vault.deposits.fold(BigDecimal.ZERO) { sum, (day, amount) -> sum.add(interest(p, amount, day)) }
        val model = SavingsVaultPositionApiModel(
            vault.id, p.id, p.id, p.name, p.yieldPercent,
            SavingsVaultPositionApiModel.InvestedAmountApiModel(vault.invested, Market.EUR),
            SavingsVaultPositionApiModel.ReturnAmountApiModel(vault.invested.add(returns), Market.EUR),
            p.endDate, true, true, p.fundIsin, emptyList(), null,
        )
        return Wire.tree(model).asJsonObject.apply {
            add("timeline", Wire.tree(vault.deposits.mapIndexed { i, (day, amount) ->
                Wire.obj("type" to if (i == 0) "initial" else "topUp", "yield" to p.yieldPercent, "date" to day.toString(),
                    "investedAmount" to Wire.obj("amount" to amount, "currency" to "EUR"))
            }))
        }
    }

    fun earlySaleFee(vault: SavingsVault): BigDecimal =
        vault.invested.multiply(earlySaleFeePercent).movePointLeft(2).setScale(2, RoundingMode.HALF_UP)

    fun sellOverview(vault: SavingsVault, time: Long): SavingsVaultSellOverviewApiModel {
        val fund = Market.find(vault.vaultPackage.fundIsin)!!
        val units = vault.invested.divide(Market.price(fund, time), 4, RoundingMode.DOWN)
        return SavingsVaultSellOverviewApiModel(vault.vaultPackage.name, earlySaleFee(vault),
            listOf(SavingsVaultSellOverviewApiModel.InstrumentApiModel(fund.isin, CommonResponse.InstrumentType.FUND, units)),
            vault.invested, vault.vaultPackage.id)
    }

    /** Sells the vault: what was invested, less the early-sale fee, goes back to cash. */
    fun sell(bank: Bank, account: Account, vault: SavingsVault) {
        val proceeds = vault.invested.subtract(earlySaleFee(vault))
        account.savingsVaults -= vault
        account.cash = account.cash.add(proceeds)
        bank.record(account, "savingsVault", vault.vaultPackage.name, "Vault sold", proceeds, listOf("Amount" to Bank.money(proceeds)))
    }
}
