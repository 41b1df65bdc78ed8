package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Offer_Pack_Details;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Home tab: a pager of offer banners. The offers are loaded when the view is created and again on
 * every reload(); a failed load keeps the offers already shown.
 */
public class HomeFragment extends Fragment {

    /** The offers last loaded. OffersFragment reads its banner's offer from here by position. */
    public static List<Offer_Pack_Details> offer_pack_details = new ArrayList<>();
    public ViewPager vp_offers;
    public OffersPagerAdapter adapter;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        vp_offers = view.findViewById(R.id.vp_offers);
        adapter = new OffersPagerAdapter(getChildFragmentManager());
        adapter.setOffers(offer_pack_details);
        vp_offers.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        vp_offers = null;
        adapter = null;
    }

    /** Loads the offers again. */
    public void reload() {
        getData();
    }

    private void getData() {
        if (getContext() == null)
            return;
        ApiClient.getClient(false).create(ApiInterface.class)
                .getOffers(String.valueOf(CommonMethods.getExamId(getContext()))).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    Response responseModal = ApiClient.getResponseModal(response.body());
                    if (responseModal.getStatus()) {
                        offer_pack_details = new Gson().fromJson(responseModal.getResult().getData(),
                                new TypeToken<ArrayList<Offer_Pack_Details>>() {
                                }.getType());
                        if (adapter != null)
                            adapter.setOffers(offer_pack_details);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** One OffersFragment per offer, in the order of the list handed to setOffers. */
    public static class OffersPagerAdapter extends FragmentStatePagerAdapter {
        /** Its own copy, so the page count changes only together with notifyDataSetChanged. */
        public final List<Offer_Pack_Details> offers = new ArrayList<>();

        public OffersPagerAdapter(FragmentManager manager) {
            super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        public void setOffers(List<Offer_Pack_Details> list) {
            offers.clear();
            offers.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return OffersFragment.newInstance(offers.get(position).getImage_url(), position);
        }

        @Override
        public int getCount() {
            return offers.size();
        }

        /** Every page is rebuilt after a reload, since an offer's position may now hold another. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
