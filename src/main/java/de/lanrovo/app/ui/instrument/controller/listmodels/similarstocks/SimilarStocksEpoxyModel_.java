/*
 * Ties one similar stock entry to its layout and holder, and takes the isin, name, tags, price
 * view model and click callback through setters that return this for chaining.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.similarstocks;

import android.view.ViewParent;

import de.lanrovo.app.R;

import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelContract;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The model that Epoxy generates for SimilarStocksEpoxyModel: one similar stock of the carousel, its name, tags and price performance.
 */
public class SimilarStocksEpoxyModel_ extends SimilarStocksEpoxyModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_similar_stock;
    }

    @Override
    protected SimilarStocksEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
        return new SimilarStocksEpoxyModel.ViewHolder();
    }

    @Override
    public SimilarStocksEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public SimilarStocksEpoxyModel_ isin(String isin) {
        // onMutation runs before each store so Epoxy can reject changes to a model already added
        // to a controller.
        onMutation();
        setIsin(isin);
        return this;
    }

    public SimilarStocksEpoxyModel_ name(String name) {
        onMutation();
        setName(name);
        return this;
    }

    public SimilarStocksEpoxyModel_ tags(List<String> tags) {
        onMutation();
        setTags(tags);
        return this;
    }

    public SimilarStocksEpoxyModel_ viewModel(SimilarStockPriceViewModelContract viewModel) {
        onMutation();
        setViewModel(viewModel);
        return this;
    }

    /**
     * The callback is a Kotlin function from String to Unit; the ? super String bound lets a
     * lambda typed for any supertype of String be passed.
     */
    public SimilarStocksEpoxyModel_ onClickListener(Function1<? super String, Unit> onClickListener) {
        onMutation();
        setOnClickListener(onClickListener);
        return this;
    }
}
