/*
 * Writes thirty views from an inflated layout into the matching fields of a MultipleBundles
 * instance, and unbind sets every one of them back to null. Most views come in sets for test,
 * books and pi: a strike text, a discount percent, a cost text, a spinner, a holder layout, an
 * image-holder layout and a radio button. Books and pi also have card views. Shared views cover
 * the total cost, the carousel text, the payment button and a preview image. The constructor must
 * run before unbind, and unbind may run once per instance.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * MultipleBundles_ViewBinding Class
 */
public class MultipleBundles_ViewBinding implements Unbinder {
  /**
   * target instance of type MultipleBundles.
   */
  public MultipleBundles target;

  /**
   * MultipleBundles_ViewBinding constructor.
   * @param target of type MultipleBundles.
   * @param view of type View.
   */
  public MultipleBundles_ViewBinding(MultipleBundles target, View view) {
    this.target = target;

    // Every call checks both that the view exists and that it has the given type. The quoted text
    // only names the field in the failure message. A missing or mistyped id in the layout stops
    // the binding at that view.
    target.test_price_strike_text = Utils.findRequiredViewAsType(view,
        R.id.test_price_strike_text, "field 'test_price_strike_text'", TextView.class);
    target.books_strike_text = Utils.findRequiredViewAsType(view,
        R.id.books_strike_text, "field 'books_strike_text'", TextView.class);
    target.pi_strike_text = Utils.findRequiredViewAsType(view,
        R.id.pi_strike_text, "field 'pi_strike_text'", TextView.class);
    target.pi_discount_percent = Utils.findRequiredViewAsType(view,
        R.id.pi_discount_percent, "field 'pi_discount_percent'", TextView.class);
    target.books_discount_percent = Utils.findRequiredViewAsType(view,
        R.id.books_discount_percent, "field 'books_discount_percent'", TextView.class);
    target.test_discount_percent = Utils.findRequiredViewAsType(view,
        R.id.test_discount_percent, "field 'test_discount_percent'", TextView.class);
    target.pi_cost = Utils.findRequiredViewAsType(view,
        R.id.pi_cost, "field 'pi_cost'", TextView.class);
    target.books_cost = Utils.findRequiredViewAsType(view,
        R.id.books_cost, "field 'books_cost'", TextView.class);
    // Field and layout id differ here: test_cost_text_view comes from test_monthly_cost. Renaming
    // either side must keep this mapping, because the names do not match.
    target.test_cost_text_view = Utils.findRequiredViewAsType(view,
        R.id.test_monthly_cost, "field 'test_cost_text_view'", TextView.class);
    target.books_series_name = Utils.findRequiredViewAsType(view,
        R.id.books_series_name, "field 'books_series_name'", TextView.class);
    target.total_cost = Utils.findRequiredViewAsType(view,
        R.id.total_cost, "field 'total_cost'", TextView.class);
    // The id is bookImageView in camel case, unlike the field book_image_view.
    target.book_image_view = Utils.findRequiredViewAsType(view,
        R.id.bookImageView, "field 'book_image_view'", ImageView.class);
    target.test_series_name_tv = Utils.findRequiredViewAsType(view,
        R.id.test_series_name, "field 'test_series_name_tv'", TextView.class);
    target.pi_card_view = Utils.findRequiredViewAsType(view,
        R.id.pi_card_view, "field 'pi_card_view'", CardView.class);
    target.books_card_view = Utils.findRequiredViewAsType(view,
        R.id.books_card_view, "field 'books_card_view'", CardView.class);
    target.spinner_test_series = Utils.findRequiredViewAsType(view,
        R.id.spinner_test_series, "field 'spinner_test_series'", Spinner.class);
    // spinner_books reads the id spinner_book, and spinner_pi reads spinner_mock, so the pi set's
    // spinner is the view the layout calls mock.
    target.spinner_books = Utils.findRequiredViewAsType(view,
        R.id.spinner_book, "field 'spinner_books'", Spinner.class);
    target.spinner_pi = Utils.findRequiredViewAsType(view,
        R.id.spinner_mock, "field 'spinner_pi'", Spinner.class);
    // The three holders come from books_view_holder, test_view_holder and mock_view_holder, so
    // pi_holder again maps to a mock id.
    target.book_holder = Utils.findRequiredViewAsType(view,
        R.id.books_view_holder, "field 'book_holder'", LinearLayout.class);
    target.test_holder = Utils.findRequiredViewAsType(view,
        R.id.test_view_holder, "field 'test_holder'", LinearLayout.class);
    target.pi_holder = Utils.findRequiredViewAsType(view,
        R.id.mock_view_holder, "field 'pi_holder'", LinearLayout.class);
    target.books_iv_holder_layout = Utils.findRequiredViewAsType(view,
        R.id.books_iv_holder_layout, "field 'books_iv_holder_layout'", LinearLayout.class);
    target.test_iv_holder_layout = Utils.findRequiredViewAsType(view,
        R.id.test_iv_holder_layout, "field 'test_iv_holder_layout'", LinearLayout.class);
    target.pi_iv_holder_layout = Utils.findRequiredViewAsType(view,
        R.id.pi_iv_holder_layout, "field 'pi_iv_holder_layout'", LinearLayout.class);
    // The three selectors must be RadioButtons in the layout. A plain Button there fails the type
    // check.
    target.test_button = Utils.findRequiredViewAsType(view,
        R.id.test_button, "field 'test_button'", RadioButton.class);
    target.pi_button = Utils.findRequiredViewAsType(view,
        R.id.pi_button, "field 'pi_button'", RadioButton.class);
    target.books_button = Utils.findRequiredViewAsType(view,
        R.id.books_button, "field 'books_button'", RadioButton.class);
    target.carousel_text = Utils.findRequiredViewAsType(view,
        R.id.carousel_text, "field 'carousel_text'", TextView.class);
    // The field name drops the "to" found in the id m_btn_proceed_to_payment.
    target.m_btn_proceed_payment = Utils.findRequiredViewAsType(view,
        R.id.m_btn_proceed_to_payment, "field 'm_btn_proceed_payment'", Button.class);
    target.preview_info_imageView = Utils.findRequiredViewAsType(view,
        R.id.preview_info_imageView, "field 'preview_info_imageView'", ImageView.class);
  }

  /**
   * Releases the views so the MultipleBundles instance no longer holds them. The target reference
   * is dropped before the fields, so a repeated call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    MultipleBundles target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // This list must stay in step with the constructor. A field bound above but missing here keeps
    // its view after unbind.
    target.test_price_strike_text = null;
    target.books_strike_text = null;
    target.pi_strike_text = null;
    target.pi_discount_percent = null;
    target.books_discount_percent = null;
    target.test_discount_percent = null;
    target.pi_cost = null;
    target.books_cost = null;
    target.test_cost_text_view = null;
    target.books_series_name = null;
    target.total_cost = null;
    target.book_image_view = null;
    target.test_series_name_tv = null;
    target.pi_card_view = null;
    target.books_card_view = null;
    target.spinner_test_series = null;
    target.spinner_books = null;
    target.spinner_pi = null;
    target.book_holder = null;
    target.test_holder = null;
    target.pi_holder = null;
    target.books_iv_holder_layout = null;
    target.test_iv_holder_layout = null;
    target.pi_iv_holder_layout = null;
    target.test_button = null;
    target.pi_button = null;
    target.books_button = null;
    target.carousel_text = null;
    target.m_btn_proceed_payment = null;
    target.preview_info_imageView = null;
  }
}
