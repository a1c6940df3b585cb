/*
 * Ties one news row to its layout and an inner holder, and takes its provider, headline, url,
 * creation time and click listener through chainable setters.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.news;

import android.view.ViewParent;

import de.lanrovo.app.R;

/**
 * The model that Epoxy generates for InstrumentNewsModel: one news entry of the instrument, its headline, provider and time.
 */
public class InstrumentNewsModel_ extends InstrumentNewsModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_instrument_news;
    }

    @Override
    protected InstrumentNewsModel.InstrumentNewsViewHolder createNewHolder(ViewParent parent) {
        // this.new creates the inner holder tied to this model instance.
        return this.new InstrumentNewsViewHolder();
    }

    @Override
    public InstrumentNewsModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public InstrumentNewsModel_ provider(String provider) {
        // Calling onMutation before each store lets Epoxy refuse changes to a model already added
        // to a controller.
        onMutation();
        setProvider(provider);
        return this;
    }

    public InstrumentNewsModel_ headline(String headline) {
        onMutation();
        setHeadline(headline);
        return this;
    }

    public InstrumentNewsModel_ url(String url) {
        onMutation();
        setUrl(url);
        return this;
    }

    /**
     * createdAt is a boxed Long, so null can be passed as well as a time value.
     */
    public InstrumentNewsModel_ createdAt(Long createdAt) {
        onMutation();
        setCreatedAt(createdAt);
        return this;
    }

    public InstrumentNewsModel_ onNewsEntryClickListener(InstrumentNewsModel.OnNewsEntryClickListener onNewsEntryClickListener) {
        onMutation();
        setOnNewsEntryClickListener(onNewsEntryClickListener);
        return this;
    }
}
