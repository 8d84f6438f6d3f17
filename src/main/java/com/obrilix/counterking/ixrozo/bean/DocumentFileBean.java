package com.obrilix.counterking.ixrozo.bean;

import com.obrilix.counterking.repository.db.entity.ScanDataWithCount;

/**
 * A document as the documents list shows it: its row and how it is shown (selected, in a search
 * result, in the grid). Beans are equal only to themselves.
 */
public class DocumentFileBean {
    private final ScanDataWithCount entity;
    private boolean selected;
    private boolean searchState;
    private boolean gridModel;

    public DocumentFileBean(ScanDataWithCount entity, boolean selected) {
        this.entity = entity;
        this.selected = selected;
    }

    public ScanDataWithCount getEntity() { return entity; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isSearchState() { return searchState; }
    public void setSearchState(boolean searchState) { this.searchState = searchState; }
    public boolean isGridModel() { return gridModel; }
    public void setGridModel(boolean gridModel) { this.gridModel = gridModel; }
}
