package com.bravolor.mobile.layout.navhost;

import com.bravolor.common.ui.dialog.FilterContentDialog;

public final class NavHostVideoDialogListener implements FilterContentDialog.ActionListener {
    public final FilterContentDialog dialog;
    public final NavHostFragment fragment;

    @Override
    public final void onShow() {
        ((NavHostViewModel) this.fragment.getViewModel()).contentType.k("show");

        j4.a_2 viewModel = (NavHostViewModel) this.fragment.getViewModel();
        NavEvent.Submit event = NavEvent.Submit.instance;

        viewModel.p((NavEvent) event);
        // f0 is called on the dialog only after the event is sent, for both the show and video
        // choices.
        this.dialog.f0(false, false);
    }

    @Override
    public final void onVideo() {
        ((NavHostViewModel) this.fragment.getViewModel()).contentType.k("video");

        j4.a_2 viewModel = (NavHostViewModel) this.fragment.getViewModel();
        NavEvent.Submit event = NavEvent.Submit.instance;

        viewModel.p((NavEvent) event);
        this.dialog.f0(false, false);
    }

    @Override
    public final void onDismiss() {
        // Dismissing only calls f0 on the dialog; contentType stays unchanged and no event is
        // sent.
        this.dialog.f0(false, false);
    }

    public NavHostVideoDialogListener(NavHostFragment fragment, FilterContentDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
