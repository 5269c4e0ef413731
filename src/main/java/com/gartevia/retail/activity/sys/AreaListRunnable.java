package com.gartevia.retail.activity.sys;

import com.gartevia.retail.entity.model.AreaModel;

/**
 * Defers a data load so selectArea runs later with the model and refresh flag captured at
 * construction.
 */
class AreaListRunnable implements Runnable {
    private final AreaModel.CustomAreaListModel model;

    private final boolean refresh;
    final SysAreaActivity_ activity;

    AreaListRunnable(SysAreaActivity_ activity, AreaModel.CustomAreaListModel customareaListModel, boolean refresh) {
        this.activity = activity;
        this.model = customareaListModel;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        this.activity.selectArea(this.model, this.refresh);
    }
}
