/*
 * Inflates fragment_multiple_bundles and has ButterKnife fill every @BindView field from that
 * layout by id. Until onCreateView runs, all these fields are null. The views come in parallel
 * sets for test, books and pi: strike text, discount percent, cost, name, card, spinner, holder
 * layouts and a radio button. They are topped by a total, a carousel text, a preview image and a
 * proceed button.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.R;

/**
 * Holds the views its binding sets (some field names differ from their ids). Nothing in the app
 * opens it yet.
 */
public class MultipleBundles extends Fragment {
    /**
     * ButterKnife sets these fields directly from its generated binder, which is why none of them
     * can be private.
     */
    @BindView(R.id.test_price_strike_text)
    public TextView test_price_strike_text;
    @BindView(R.id.books_strike_text)
    public TextView books_strike_text;
    @BindView(R.id.pi_strike_text)
    public TextView pi_strike_text;
    @BindView(R.id.pi_discount_percent)
    public TextView pi_discount_percent;
    @BindView(R.id.books_discount_percent)
    public TextView books_discount_percent;
    @BindView(R.id.test_discount_percent)
    public TextView test_discount_percent;
    @BindView(R.id.pi_cost)
    public TextView pi_cost;
    @BindView(R.id.books_cost)
    public TextView books_cost;
    /**
     * This field's name differs from its id, so a search by id must use test_monthly_cost.
     */
    @BindView(R.id.test_monthly_cost)
    public TextView test_cost_text_view;
    @BindView(R.id.books_series_name)
    public TextView books_series_name;
    @BindView(R.id.total_cost)
    public TextView total_cost;
    @BindView(R.id.bookImageView)
    public ImageView book_image_view;
    /**
     * The field name ends in _tv, but the id is test_series_name.
     */
    @BindView(R.id.test_series_name)
    public TextView test_series_name_tv;
    @BindView(R.id.pi_card_view)
    public CardView pi_card_view;
    @BindView(R.id.books_card_view)
    public CardView books_card_view;
    @BindView(R.id.spinner_test_series)
    public Spinner spinner_test_series;
    @BindView(R.id.spinner_book)
    public Spinner spinner_books;
    /**
     * The pi spinner is bound to the id spinner_mock.
     */
    @BindView(R.id.spinner_mock)
    public Spinner spinner_pi;
    /**
     * The holder fields drop the view_holder part of their ids: book_holder is bound to
     * books_view_holder.
     */
    @BindView(R.id.books_view_holder)
    public LinearLayout book_holder;
    @BindView(R.id.test_view_holder)
    public LinearLayout test_holder;
    /**
     * The pi holder is bound to mock_view_holder, not to a pi id.
     */
    @BindView(R.id.mock_view_holder)
    public LinearLayout pi_holder;
    @BindView(R.id.books_iv_holder_layout)
    public LinearLayout books_iv_holder_layout;
    @BindView(R.id.test_iv_holder_layout)
    public LinearLayout test_iv_holder_layout;
    @BindView(R.id.pi_iv_holder_layout)
    public LinearLayout pi_iv_holder_layout;
    /**
     * The three radio buttons, one for each set (test, pi, books).
     */
    @BindView(R.id.test_button)
    public RadioButton test_button;
    @BindView(R.id.pi_button)
    public RadioButton pi_button;
    @BindView(R.id.books_button)
    public RadioButton books_button;
    @BindView(R.id.carousel_text)
    public TextView carousel_text;
    /**
     * The field name and its id differ only in the word "proceed_payment" against
     * "proceed_to_payment".
     */
    @BindView(R.id.m_btn_proceed_to_payment)
    public Button m_btn_proceed_payment;
    @BindView(R.id.preview_info_imageView)
    public ImageView preview_info_imageView;

    // Required empty public constructor
    public MultipleBundles() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_bundles, container, false);
        // Binding has to follow the inflate. A @BindView whose id is missing from the layout makes
        // ButterKnife throw while the view is created.
        ButterKnife.bind(this, view);
        return view;
    }
}
