package com.valnefen.customer.view.paymentrating;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnefen.customer.view.BaseFragment;

/**
 * The earlier add-card form that AddNewCardFragment_ViewBinding binds. The card screens the app
 * opens are card_manage.AddCardFragment and CardListFragment, so nothing creates this one; it holds
 * only the fields and the click method its binding needs.
 */
public class AddNewCardFragment extends BaseFragment {
    EditText edtCardNumber, edtFullName, edtExpiryDate, edtCVV;
    Button btnSaveCard;
    LinearLayout llInfoSecurely;
    ImageView ivInfoSecurely;
    TextView tvInfoSecurely;

    void OnClick(View view) {
    }
}
