/*
 * Splits the issuing country ViewModel into Input and Output. Input holds three actions: open
 * selection, set a chosen Region, and submit. Output offers a Consumable list of regions to pick
 * from and a Consumable list of document types after submission. It also offers a stream of the
 * current IssuingCountry and a Boolean validity stream.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry;

import de.lanrovo.common.feature.models.Region;
import de.lanrovo.common.tooling.rx.Consumable;
import de.lanrovo.kyc.fourthline.domain.SupportedDocument;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface IssuingCountryViewModelContract {

    interface Input {
        void selectIssuingCountry();

        void setIssuingCountry(Region region);

        void submitIssuingCountry();
    }

    interface Output {
        Observable<Consumable<List<Region>>> getSelectIssuingCountry();

        Observable<Consumable<List<SupportedDocument.DocumentType>>> getSubmitIssuingCountry();

        Observable<IssuingCountry> getIssuingCountry();

        Observable<Boolean> getIssuingCountryValidity();

    }

    Input getInput();
    Output getOutput();

}
