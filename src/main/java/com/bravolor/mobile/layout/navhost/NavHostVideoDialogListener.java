package com.bravolor.mobile.layout.navhost;

import com.bravolor.common.ui.dialog.FilterContentDialog;

public final class NavHostVideoDialogListener implements FilterContentDialog.ActionListener {
    public final FilterContentDialog dialog;
    public final NavHostFragment fragment;

    @Override
    public final void onShow() {
        ((NavHostViewModel) this.fragment.getViewModel()).getContentType().setValue("show");

        NavHostViewModel viewModel = (NavHostViewModel) this.fragment.getViewModel();
        NavEvent.Submit event = NavEvent.Submit.INSTANCE;

        viewModel.sendEvent((NavEvent) event);
        // dismiss() is called on the dialog only after the event is sent, for both the show and video
        // choices.
        this.dialog.dismiss();
    }

    @Override
    public final void onVideo() {
        ((NavHostViewModel) this.fragment.getViewModel()).getContentType().setValue("video");

        NavHostViewModel viewModel = (NavHostViewModel) this.fragment.getViewModel();
        NavEvent.Submit event = NavEvent.Submit.INSTANCE;

        viewModel.sendEvent((NavEvent) event);
        this.dialog.dismiss();
    }

    @Override
    public final void onDismiss() {
        // Dismissing only calls dismiss() on the dialog; contentType stays unchanged and no event is
        // sent.
        this.dialog.dismiss();
    }

    public NavHostVideoDialogListener(NavHostFragment fragment, FilterContentDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
