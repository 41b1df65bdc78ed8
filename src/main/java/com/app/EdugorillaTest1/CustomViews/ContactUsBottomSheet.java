/*
 * Each time the view is created, reads the saved JSON string, parses it with Gson into
 * ContactDetails and formats the e-mail and phone into their labels. A missing value becomes
 * dash_not_available. Because the read happens in onCreateView, a value saved while the sheet is
 * open shows the next time it opens.
 */
package com.app.EdugorillaTest1.CustomViews;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.EdugorillaTest1.Modals.ContactDetails;
import com.app.EdugorillaTest1.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

/**
 * Bottom sheet showing the contact e-mail and phone that MainDashboard saved from the feature-status
 * reply (prefs "contact_details", key "contact_details_value").
 */
public class ContactUsBottomSheet extends BottomSheetDialogFragment {
    public TextView tv_contact_email;
    public TextView tv_contact_phone;

    public ContactUsBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_contact_us, container, false);
        tv_contact_email = view.findViewById(R.id.tv_contact_email);
        tv_contact_phone = view.findViewById(R.id.tv_contact_phone);

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("contact_details", 0);
        String saved = sharedPreferences.getString("contact_details_value", null);
        // With no saved string, parsing is skipped and contactDetails stays null.
        ContactDetails contactDetails = saved == null ? null : new Gson().fromJson(saved, ContactDetails.class);
        // Before the feature-status reply arrives nothing is saved: both lines say "not available".
        String email = getString(R.string.dash_not_available);
        String phone = getString(R.string.dash_not_available);
        // Each field falls back on its own. For example, a saved e-mail with a null phone shows
        // the e-mail and "not available" for the phone.
        if (contactDetails != null) {
            if (contactDetails.getContact_email() != null) email = contactDetails.getContact_email();
            if (contactDetails.getContact_phone() != null) phone = contactDetails.getContact_phone();
        }
        // Both the value and the fallback pass through the same label format.
        tv_contact_email.setText(getString(R.string.dash_contact_email, email));
        tv_contact_phone.setText(getString(R.string.dash_contact_phone, phone));
        return view;
    }
}
