/*
 * Turns an inflated view into its generated data-binding object. A layout resource id is first
 * translated by INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 21. The view's root tag,
 * written as "<resource folder>/<layout name>_0", then picks the binding class to build, because
 * one layout name can exist in several folders (default, land, sw600dp, television) with different
 * classes. getLayoutId goes the other way, from such a tag to the resource id, through
 * InnerLayoutIdLookup. The tables and the switch must agree with each other.
 */
package com.bravolor.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionMessageBinding;
import app.databinding.AddTimeBinding;
import app.databinding.ClockKeypadBinding;
import app.databinding.ContentBinding;
import app.databinding.ContentTypeBinding;
import app.databinding.DialogBinding;
import app.databinding.DialogImageBinding;
import app.databinding.ExitTitleContainerBinding;
import app.databinding.ExitTitleContainerSecondBinding;
import app.databinding.ExitTitleContainerThirdBinding;
import app.databinding.GuidedPromptBinding;
import app.databinding.InfoDialogAltBinding;
import app.databinding.InfoDialogBinding;
import app.databinding.InfoDialogBinding2;
import app.databinding.KeypadBinding;
import app.databinding.KeypadClockBinding;
import app.databinding.KeypadSecondBinding;
import app.databinding.KeypadThirdBinding;
import app.databinding.KeypadTimesUpBinding;
import app.databinding.KeypadTimesUpFullBinding;
import app.databinding.LayoutSensicalEdittextViewBinding;
import app.databinding.LayoutSensicalTimeUpDialogBinding;
import app.databinding.MessageBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.OkDialogBinding;
import app.databinding.PasswordChangeBinding;
import app.databinding.PasswordEntryBinding;
import app.databinding.PromptBinding;
import app.databinding.SignInPromptAltBinding;
import app.databinding.SignInPromptBinding;
import app.databinding.SimpleMessageBinding;
import app.databinding.SponsoredModalBinding;
import app.databinding.TimerOptionsBinding;
import app.databinding.TimerSelectBinding;
import app.databinding.TitleBodyThreeActionsAltBinding;
import app.databinding.TitleBodyThreeActionsBinding;
import app.databinding.TitleBodyThreeActionsSecondBinding;
import app.databinding.WatchNowBinding;

import java.util.ArrayList;
import java.util.List;

import tv.sensical.android.R;

/**
 * As a DataBinderMapper subclass, its overrides are the entry points the data-binding library
 * calls with a layout id or a tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to local numbers 1 to 21 and is sized for exactly those 21 entries.
     * SparseIntArray.get returns 0 for a missing key, and both getDataBinder overloads read 0 as a
     * layout this mapper does not handle.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

    static {
        // Numbers follow the alphabetical order of the layout names, with the fragment layout as
        // 1. Each number is a case label in the view overload of getDataBinder, so adding or
        // renumbering a layout means changing both places.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensical_dialog_view, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_tag_dialog, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scrollable_dialog, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_age_group_dialog, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_age_up_dialog, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_allow_content_dialog, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_block_msg_dialog, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_edittext_view, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_filter_content_dialog_mobile, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_guest_dialog, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_guest_dialog_mobile, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_keypad_gate_dialog, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_password_view, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_sync_recently_watched_history, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_time_option_dialog, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_time_option_mobile, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_time_up_dialog, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_timesup_keypad, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensical_timesup_keypad_mobile, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_dialog, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welcome_modal, 21);
    }

    /**
     * Array overload. When the array is non-empty and the layout is known, it checks only that the
     * first view has a tag, and throws RuntimeException if it has none. Every other path returns
     * null, including an empty array, an unknown layout or a tagged first view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if ((views.length != 0) && (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0)) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, holding the base adapters mapper and then the mapper from
     * com.bravolor.utils.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.bravolor.utils.DataBinderMapperImpl());
        return list;
    }

    /**
     * View overload. Example: layout_content_tag_dialog looks up local number 2. The tag
     * "layout/layout_content_tag_dialog_0" returns ContentTypeBinding,
     * "layout-television/layout_content_tag_dialog_0" returns DialogBinding, and
     * "layout-land/layout_content_tag_dialog_0" throws IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 means the id is not in the table, so the tag is never read and the method
        // returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, a missing tag is treated as an error rather than a miss, because
            // the tag alone selects the binding class.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case below either returns a binding or throws, so for numbers 1 to 21 control
            // never leaves the switch. Within a case the tags are distinct whole strings, so the
            // order of the checks never changes which binding is chosen.
            switch (localizedLayoutId) {
                // Three variants, checked as television, sw600dp and default, build
                // ExitTitleContainerThirdBinding, ExitTitleContainerSecondBinding and
                // ExitTitleContainerBinding.
                case 1: {
                    if ("layout-television/fragment_sensical_dialog_view_0".equals(tag)) {
                        return new ExitTitleContainerThirdBinding(component, view);
                    }
                    if ("layout-sw600dp/fragment_sensical_dialog_view_0".equals(tag)) {
                        return new ExitTitleContainerSecondBinding(component, view);
                    }
                    if ("layout/fragment_sensical_dialog_view_0".equals(tag)) {
                        return new ExitTitleContainerBinding(component, view);
                    }
                    // A tag for this layout from a land folder ends up here, since no land variant
                    // is listed; the message names both the layout and the tag received.
                    throw new IllegalArgumentException("The tag for fragment_sensical_dialog_view is invalid. Received: " + tag);
                }
                // Two variants: the television folder builds DialogBinding and the default folder
                // builds ContentTypeBinding, so one layout yields unrelated classes depending on
                // the folder.
                case 2: {
                    if ("layout-television/layout_content_tag_dialog_0".equals(tag)) {
                        return new DialogBinding(component, view);
                    }
                    if ("layout/layout_content_tag_dialog_0".equals(tag)) {
                        return new ContentTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_content_tag_dialog is invalid. Received: " + tag);
                }
                // Only the default folder is accepted; a tag for this layout from any other folder
                // throws.
                case 3: {
                    if ("layout/layout_scrollable_dialog_0".equals(tag)) {
                        return new OkDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_scrollable_dialog is invalid. Received: " + tag);
                }
                // Three variants, checked as sw600dp, default and television, build
                // InfoDialogAltBinding, InfoDialogBinding and InfoDialogBinding2 in that order.
                case 4: {
                    if ("layout-sw600dp/layout_sensical_age_group_dialog_0".equals(tag)) {
                        return new InfoDialogAltBinding(component, view);
                    }
                    if ("layout/layout_sensical_age_group_dialog_0".equals(tag)) {
                        return new InfoDialogBinding(component, view);
                    }
                    if ("layout-television/layout_sensical_age_group_dialog_0".equals(tag)) {
                        return new InfoDialogBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_age_group_dialog is invalid. Received: " + tag);
                }
                // Default folder only, bound by WatchNowBinding; any other folder throws.
                case 5: {
                    if ("layout/layout_sensical_age_up_dialog_0".equals(tag)) {
                        return new WatchNowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_age_up_dialog is invalid. Received: " + tag);
                }
                // Default folder only, bound by ActionMessageBinding; any other folder throws.
                case 6: {
                    if ("layout/layout_sensical_allow_content_dialog_0".equals(tag)) {
                        return new ActionMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_allow_content_dialog is invalid. Received: " + tag);
                }
                case 7: {
                    // This layout has four folder variants, the most of any case. The television
                    // and default ones share MessageBinding, as their views are the same.
                    if ("layout-television/layout_sensical_block_msg_dialog_0".equals(tag)) {
                        return new MessageBinding(component, view);
                    }
                    // The sw600dp and land variants each get a separate class,
                    // SimpleMessageBinding and MessageDialogBinding.
                    if ("layout-sw600dp/layout_sensical_block_msg_dialog_0".equals(tag)) {
                        return new SimpleMessageBinding(component, view);
                    }
                    if ("layout-land/layout_sensical_block_msg_dialog_0".equals(tag)) {
                        return new MessageDialogBinding(component, view);
                    }
                    if ("layout/layout_sensical_block_msg_dialog_0".equals(tag)) {
                        return new MessageBinding(component, view);
                    }
                    // Reached for a tag from an unlisted folder, or for a tag belonging to another
                    // layout, because each check compares the whole string.
                    throw new IllegalArgumentException("The tag for layout_sensical_block_msg_dialog is invalid. Received: " + tag);
                }
                // The default and television tags both build LayoutSensicalEdittextViewBinding, so
                // the two checks differ only in the tag they accept; sw600dp and land tags throw.
                case 8: {
                    if ("layout/layout_sensical_edittext_view_0".equals(tag)) {
                        return new LayoutSensicalEdittextViewBinding(component, view);
                    }
                    if ("layout-television/layout_sensical_edittext_view_0".equals(tag)) {
                        return new LayoutSensicalEdittextViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_edittext_view is invalid. Received: " + tag);
                }
                // The sw600dp, default and land variants build TitleBodyThreeActionsSecondBinding,
                // TitleBodyThreeActionsBinding and TitleBodyThreeActionsAltBinding in turn.
                case 9: {
                    if ("layout-sw600dp/layout_sensical_filter_content_dialog_mobile_0".equals(tag)) {
                        return new TitleBodyThreeActionsSecondBinding(component, view);
                    }
                    if ("layout/layout_sensical_filter_content_dialog_mobile_0".equals(tag)) {
                        return new TitleBodyThreeActionsBinding(component, view);
                    }
                    if ("layout-land/layout_sensical_filter_content_dialog_mobile_0".equals(tag)) {
                        return new TitleBodyThreeActionsAltBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_filter_content_dialog_mobile is invalid. Received: " + tag);
                }
                // Only the television folder is accepted here; the mobile-named guest layout is a
                // separate resource id with its own number, 11.
                case 10: {
                    if ("layout-television/layout_sensical_guest_dialog_0".equals(tag)) {
                        return new DialogImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_guest_dialog is invalid. Received: " + tag);
                }
                // The land folder builds GuidedPromptBinding, sw600dp builds
                // SignInPromptAltBinding and the default folder builds SignInPromptBinding; a
                // television tag throws.
                case 11: {
                    if ("layout-land/layout_sensical_guest_dialog_mobile_0".equals(tag)) {
                        return new GuidedPromptBinding(component, view);
                    }
                    if ("layout-sw600dp/layout_sensical_guest_dialog_mobile_0".equals(tag)) {
                        return new SignInPromptAltBinding(component, view);
                    }
                    if ("layout/layout_sensical_guest_dialog_mobile_0".equals(tag)) {
                        return new SignInPromptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_guest_dialog_mobile is invalid. Received: " + tag);
                }
                // The land, default and sw600dp variants map to KeypadSecondBinding, KeypadBinding
                // and KeypadThirdBinding; a television tag throws.
                case 12: {
                    if ("layout-land/layout_sensical_keypad_gate_dialog_0".equals(tag)) {
                        return new KeypadSecondBinding(component, view);
                    }
                    if ("layout/layout_sensical_keypad_gate_dialog_0".equals(tag)) {
                        return new KeypadBinding(component, view);
                    }
                    if ("layout-sw600dp/layout_sensical_keypad_gate_dialog_0".equals(tag)) {
                        return new KeypadThirdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_keypad_gate_dialog is invalid. Received: " + tag);
                }
                // The default folder builds PasswordChangeBinding and the television folder builds
                // PasswordEntryBinding: two distinct classes for one layout name.
                case 13: {
                    if ("layout/layout_sensical_password_view_0".equals(tag)) {
                        return new PasswordChangeBinding(component, view);
                    }
                    if ("layout-television/layout_sensical_password_view_0".equals(tag)) {
                        return new PasswordEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_password_view is invalid. Received: " + tag);
                }
                // Default folder only, bound by PromptBinding.
                case 14: {
                    if ("layout/layout_sensical_sync_recently_watched_history_0".equals(tag)) {
                        return new PromptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_sync_recently_watched_history is invalid. Received: " + tag);
                }
                // Television folder only, bound by TimerOptionsBinding; even a default-folder tag
                // for this layout throws.
                case 15: {
                    if ("layout-television/layout_sensical_time_option_dialog_0".equals(tag)) {
                        return new TimerOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_time_option_dialog is invalid. Received: " + tag);
                }
                // The land folder gets TimerSelectBinding, while sw600dp and default reach
                // AddTimeBinding through two separate checks.
                case 16: {
                    if ("layout-land/layout_sensical_time_option_mobile_0".equals(tag)) {
                        return new TimerSelectBinding(component, view);
                    }
                    if ("layout-sw600dp/layout_sensical_time_option_mobile_0".equals(tag)) {
                        return new AddTimeBinding(component, view);
                    }
                    if ("layout/layout_sensical_time_option_mobile_0".equals(tag)) {
                        return new AddTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_time_option_mobile is invalid. Received: " + tag);
                }
                // Default folder only, bound by LayoutSensicalTimeUpDialogBinding.
                case 17: {
                    if ("layout/layout_sensical_time_up_dialog_0".equals(tag)) {
                        return new LayoutSensicalTimeUpDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_time_up_dialog is invalid. Received: " + tag);
                }
                // Television folder only, bound by ClockKeypadBinding; the mobile-named keypad
                // layout is number 19.
                case 18: {
                    if ("layout-television/layout_sensical_timesup_keypad_0".equals(tag)) {
                        return new ClockKeypadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sensical_timesup_keypad is invalid. Received: " + tag);
                }
                // The sw600dp, land and default variants build KeypadClockBinding,
                // KeypadTimesUpFullBinding and KeypadTimesUpBinding.
                case 19: {
                    if ("layout-sw600dp/layout_sensical_timesup_keypad_mobile_0".equals(tag)) {
                        return new KeypadClockBinding(component, view);
                    }
                    if ("layout-land/layout_sensical_timesup_keypad_mobile_0".equals(tag)) {
                        return new KeypadTimesUpFullBinding(component, view);
                    }
                    if ("layout/layout_sensical_timesup_keypad_mobile_0".equals(tag)) {
                        return new KeypadTimesUpBinding(component, view);
                    }
                    // Matches are exact, so a tag with any suffix other than _0 also lands here.
                    throw new IllegalArgumentException("The tag for layout_sensical_timesup_keypad_mobile is invalid. Received: " + tag);
                }
                // Default folder only, bound by ContentBinding.
                case 20: {
                    if ("layout/layout_text_dialog_0".equals(tag)) {
                        return new ContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_text_dialog is invalid. Received: " + tag);
                }
                // Default folder only, bound by SponsoredModalBinding.
                case 21: {
                    if ("layout/layout_welcome_modal_0".equals(tag)) {
                        return new SponsoredModalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_welcome_modal is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the table, since every numbered case returns
        // or throws.
        return null;
    }

    /**
     * Reverse lookup from a root tag to its layout resource id. Null or an unregistered tag gives
     * 0. Both "layout-television/layout_content_tag_dialog_0" and
     * "layout/layout_content_tag_dialog_0" give R.layout.layout_content_tag_dialog, because
     * several folder tags share one id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /** Names of the BR ids that the bindings use (0 is the whole-object id). */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /** Root tag ("<folder>/<layout>_0") to layout id, for binding a view by its tag alone. */
    private static class InnerLayoutIdLookup {
        /**
         * Holds 41 entries, one for each tag the getDataBinder switch accepts. A tag added to the
         * switch but not here still binds by layout id, but getLayoutId returns 0 for it.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(41);

        static {
            // Entries are grouped by layout in local-number order, and within each layout they
            // follow the same order as its tag checks in the switch.
            sKeys.put("layout-television/fragment_sensical_dialog_view_0", R.layout.fragment_sensical_dialog_view);
            sKeys.put("layout-sw600dp/fragment_sensical_dialog_view_0", R.layout.fragment_sensical_dialog_view);
            sKeys.put("layout/fragment_sensical_dialog_view_0", R.layout.fragment_sensical_dialog_view);
            sKeys.put("layout-television/layout_content_tag_dialog_0", R.layout.layout_content_tag_dialog);
            sKeys.put("layout/layout_content_tag_dialog_0", R.layout.layout_content_tag_dialog);
            sKeys.put("layout/layout_scrollable_dialog_0", R.layout.layout_scrollable_dialog);
            sKeys.put("layout-sw600dp/layout_sensical_age_group_dialog_0", R.layout.layout_sensical_age_group_dialog);
            sKeys.put("layout/layout_sensical_age_group_dialog_0", R.layout.layout_sensical_age_group_dialog);
            sKeys.put("layout-television/layout_sensical_age_group_dialog_0", R.layout.layout_sensical_age_group_dialog);
            sKeys.put("layout/layout_sensical_age_up_dialog_0", R.layout.layout_sensical_age_up_dialog);
            sKeys.put("layout/layout_sensical_allow_content_dialog_0", R.layout.layout_sensical_allow_content_dialog);
            sKeys.put("layout-television/layout_sensical_block_msg_dialog_0", R.layout.layout_sensical_block_msg_dialog);
            sKeys.put("layout-sw600dp/layout_sensical_block_msg_dialog_0", R.layout.layout_sensical_block_msg_dialog);
            sKeys.put("layout-land/layout_sensical_block_msg_dialog_0", R.layout.layout_sensical_block_msg_dialog);
            sKeys.put("layout/layout_sensical_block_msg_dialog_0", R.layout.layout_sensical_block_msg_dialog);
            sKeys.put("layout/layout_sensical_edittext_view_0", R.layout.layout_sensical_edittext_view);
            sKeys.put("layout-television/layout_sensical_edittext_view_0", R.layout.layout_sensical_edittext_view);
            sKeys.put("layout-sw600dp/layout_sensical_filter_content_dialog_mobile_0", R.layout.layout_sensical_filter_content_dialog_mobile);
            sKeys.put("layout/layout_sensical_filter_content_dialog_mobile_0", R.layout.layout_sensical_filter_content_dialog_mobile);
            sKeys.put("layout-land/layout_sensical_filter_content_dialog_mobile_0", R.layout.layout_sensical_filter_content_dialog_mobile);
            sKeys.put("layout-television/layout_sensical_guest_dialog_0", R.layout.layout_sensical_guest_dialog);
            sKeys.put("layout-land/layout_sensical_guest_dialog_mobile_0", R.layout.layout_sensical_guest_dialog_mobile);
            sKeys.put("layout-sw600dp/layout_sensical_guest_dialog_mobile_0", R.layout.layout_sensical_guest_dialog_mobile);
            sKeys.put("layout/layout_sensical_guest_dialog_mobile_0", R.layout.layout_sensical_guest_dialog_mobile);
            sKeys.put("layout-land/layout_sensical_keypad_gate_dialog_0", R.layout.layout_sensical_keypad_gate_dialog);
            sKeys.put("layout/layout_sensical_keypad_gate_dialog_0", R.layout.layout_sensical_keypad_gate_dialog);
            sKeys.put("layout-sw600dp/layout_sensical_keypad_gate_dialog_0", R.layout.layout_sensical_keypad_gate_dialog);
            sKeys.put("layout/layout_sensical_password_view_0", R.layout.layout_sensical_password_view);
            sKeys.put("layout-television/layout_sensical_password_view_0", R.layout.layout_sensical_password_view);
            sKeys.put("layout/layout_sensical_sync_recently_watched_history_0", R.layout.layout_sensical_sync_recently_watched_history);
            sKeys.put("layout-television/layout_sensical_time_option_dialog_0", R.layout.layout_sensical_time_option_dialog);
            sKeys.put("layout-land/layout_sensical_time_option_mobile_0", R.layout.layout_sensical_time_option_mobile);
            sKeys.put("layout-sw600dp/layout_sensical_time_option_mobile_0", R.layout.layout_sensical_time_option_mobile);
            sKeys.put("layout/layout_sensical_time_option_mobile_0", R.layout.layout_sensical_time_option_mobile);
            sKeys.put("layout/layout_sensical_time_up_dialog_0", R.layout.layout_sensical_time_up_dialog);
            sKeys.put("layout-television/layout_sensical_timesup_keypad_0", R.layout.layout_sensical_timesup_keypad);
            sKeys.put("layout-sw600dp/layout_sensical_timesup_keypad_mobile_0", R.layout.layout_sensical_timesup_keypad_mobile);
            sKeys.put("layout-land/layout_sensical_timesup_keypad_mobile_0", R.layout.layout_sensical_timesup_keypad_mobile);
            sKeys.put("layout/layout_sensical_timesup_keypad_mobile_0", R.layout.layout_sensical_timesup_keypad_mobile);
            sKeys.put("layout/layout_text_dialog_0", R.layout.layout_text_dialog);
            sKeys.put("layout/layout_welcome_modal_0", R.layout.layout_welcome_modal);
        }
    }
}
