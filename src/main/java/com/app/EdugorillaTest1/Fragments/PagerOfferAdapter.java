/*
 * A fragment, not an adapter, that shows one offer's image. onCreate reads an Offer_Pack_Details
 * from the "data" argument, and onCreateView loads the BASE_URL resource plus that offer's image
 * path into blur_back2 with Glide.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.Modals.Offer_Pack_Details;
import com.app.EdugorillaTest1.R;

import com.bumptech.glide.Glide;

public class PagerOfferAdapter extends Fragment {


    public ImageView iv_back;
    public Offer_Pack_Details offer_pack_details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here; the offer is needed when onCreateView builds the
        // image URL.
        offer_pack_details = (Offer_Pack_Details) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide2, container, false);
        iv_back = view.findViewById(R.id.blur_back2);
        Glide.with(getContext()).load(getContext().getResources().getString(R.string.BASE_URL) + offer_pack_details.getImage_url()).into(iv_back);
        return view;
    }
}
