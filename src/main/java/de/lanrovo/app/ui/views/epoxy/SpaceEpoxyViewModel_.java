package de.lanrovo.app.ui.views.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * The model that Epoxy generates for SpaceEpoxyView: an empty row as high as the given dimension
 * resource.
 */
public class SpaceEpoxyViewModel_ extends EpoxyModel<SpaceEpoxyView> {

    private int spacing;

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("SpaceEpoxyView is built in code");
    }

    /** 0 lets Epoxy give this model class a view type of its own. */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public SpaceEpoxyView buildView(ViewGroup parent) {
        SpaceEpoxyView view = new SpaceEpoxyView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(SpaceEpoxyView view) {
        super.bind(view);
        view.setSpacing(spacing);
    }

    @Override
    public SpaceEpoxyViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public SpaceEpoxyViewModel_ spacing(int spacing) {
        onMutation();
        this.spacing = spacing;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && spacing == ((SpaceEpoxyViewModel_) o).spacing;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + spacing;
    }
}
