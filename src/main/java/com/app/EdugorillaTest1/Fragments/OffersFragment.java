/*
 * One banner page of an offers slider. newInstance packs an image path and the offer's index into
 * arguments, onCreate restores them, and onCreateView loads the banner with Glide and sets the tap
 * handler. The handler looks up the offer at the same index in the static
 * HomeFragment.offer_pack_details list, so that list must still hold that index when the banner is
 * tapped. Offer type 1 opens AppWebView on the target URL; any other type opens CartActivity with
 * the coupon and whichever ids are set, and logs a "banner_click" event through MoEngage.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.AppWebView;
import com.app.EdugorillaTest1.Views.CartActivity;
import com.moe.pushlibrary.MoEHelper;

import com.bumptech.glide.Glide;
import com.moe.pushlibrary.utils.MoEProperties;

public class OffersFragment extends Fragment {

    public static final String IMAGE_URL = "image_url";
    public static final String POSITION = "position";
    public ImageView ivOffers;
    public String imageUrl = "";
    public int position;
    public Context context;

    public static OffersFragment newInstance(String imgUrl, int position) {
        OffersFragment fragment = new OffersFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imgUrl);
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved here because Glide and the click handler use it, and both run only after the
        // fragment is attached.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, imageUrl stays "" and position stays 0, which points the tap handler
        // at the first offer.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(IMAGE_URL);
            position = getArguments().getInt(POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slider_item_container, container, false);
        ivOffers = view.findViewById(R.id.rounded_image_view);
        // The URL is the BASE_URL string resource with the path appended as is, with no separator
        // added; for a path "img/a.png" the result is BASE_URL followed directly by "img/a.png".
        Glide.with(context).load(context.getResources().getString(R.string.BASE_URL) + imageUrl).into(ivOffers);
        ivOffers.setScaleType(ImageView.ScaleType.FIT_XY);
        ivOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (HomeFragment.offer_pack_details.get(position).getOffer_type() == 1) {
                    // A target URL of "null" in any letter case, or an empty one, returns before
                    // startActivity, so the tap does nothing.
                    if (HomeFragment.offer_pack_details.get(position).getTarget_url().equalsIgnoreCase("null") || HomeFragment.offer_pack_details.get(position).getTarget_url().equalsIgnoreCase("")) {
                        return;
                    }
                    intent = new Intent(context, AppWebView.class);
                    intent.putExtra("url", HomeFragment.offer_pack_details.get(position).getTarget_url());
                    intent.putExtra("title", "Welcome");
                } else {
                    intent = new Intent(context, CartActivity.class);
                    intent.putExtra("coupon", HomeFragment.offer_pack_details.get(position).getCoupan_code());
                    // "0" marks an absent item, so each id becomes an extra only when set; for
                    // package "12", book "0" and pi "0", CartActivity gets just ts_pack_id "12"
                    // with the coupon.
                    if (!HomeFragment.offer_pack_details.get(position).getPackageId().equals("0"))
                        intent.putExtra("ts_pack_id", String.valueOf(HomeFragment.offer_pack_details.get(position).getPackageId()));
                    if (!HomeFragment.offer_pack_details.get(position).getBookId().equals("0"))
                        intent.putExtra("book_id", String.valueOf(HomeFragment.offer_pack_details.get(position).getBookId()));
                    if (!HomeFragment.offer_pack_details.get(position).getPiId().equals("0"))
                        intent.putExtra("pi_pack_id", String.valueOf(HomeFragment.offer_pack_details.get(position).getPiId()));
                    MoEProperties eproperties = new MoEProperties();
                    eproperties.addAttribute("pack_id", HomeFragment.offer_pack_details.get(position).getPackageId());
                    eproperties.addAttribute("offer_image", HomeFragment.offer_pack_details.get(position).getImage_url());
                    eproperties.addAttribute("coupon", HomeFragment.offer_pack_details.get(position).getCoupan_code());
                    eproperties.addAttribute("app_name", context.getString(R.string.app_name));
                    eproperties.addAttribute("app_package", context.getPackageName());
                    MoEHelper.getInstance(context.getApplicationContext()).trackEvent("banner_click", eproperties);
                }
                // intent is set on every path that reaches here, since type 1 either returns early
                // or builds the web view intent.
                context.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
