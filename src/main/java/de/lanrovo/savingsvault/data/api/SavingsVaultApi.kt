package de.lanrovo.savingsvault.data.api

import de.lanrovo.savingsvault.data.model.SavingsVaultCreateRequestApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultOrderApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultOverviewApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultPackageApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultPositionApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultSellOverviewApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultSellRequestApiModel
import de.lanrovo.savingsvault.data.model.SavingsVaultSummaryApiModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The savings vault backend: the packages a vault is opened in (with the customer's vaults in each), a package's
 * overview and its order summary for an amount, opening and topping up a vault (paid from cash), a vault's
 * position, and selling it.
 */
interface SavingsVaultApi {

    @GET("/api/v1/savings-vaults/packages")
    fun getPackages(): Single<List<SavingsVaultPackageApiModel>>

    @GET("/api/v1/savings-vaults/packages/{packageId}")
    fun getOverview(@Path("packageId") packageId: String): Single<SavingsVaultOverviewApiModel>

    @GET("/api/v1/savings-vaults/packages/{packageId}/summary")
    fun getSummary(@Path("packageId") packageId: String, @Query("amount") amount: String): Single<SavingsVaultSummaryApiModel>

    /** Opens a new vault in the package. */
    @POST("/api/v1/savings-vaults/packages/{packageId}/vaults")
    fun createVault(@Path("packageId") packageId: String, @Body request: SavingsVaultCreateRequestApiModel): Single<SavingsVaultOrderApiModel>

    @POST("/api/v1/savings-vaults/{vaultId}/top-up")
    fun topUp(@Path("vaultId") vaultId: String, @Body request: SavingsVaultCreateRequestApiModel): Single<SavingsVaultOrderApiModel>

    @GET("/api/v1/savings-vaults/{vaultId}")
    fun getPosition(@Path("vaultId") vaultId: String): Single<SavingsVaultPositionApiModel>

    @GET("/api/v1/savings-vaults/{vaultId}/sell-overview")
    fun getSellOverview(@Path("vaultId") vaultId: String): Single<SavingsVaultSellOverviewApiModel>

    @POST("/api/v1/savings-vaults/{vaultId}/sell")
    fun sell(@Path("vaultId") vaultId: String, @Body request: SavingsVaultSellRequestApiModel): Completable
}
